/*
 * A dialog fragment that shows the details of one TOTP account, rendered with Compose and styled
 * as a bottom sheet. In onCreate it reads the account's local id from the navigation arguments and
 * asks TotpAccountDetailViewModel to load it. In onCreateDialog it applies the screenshot
 * preference to the window. In onViewCreated it begins collecting the view model's one-shot events
 * into TotpAccountDetailEventHandler, but only while the view is at least STARTED.
 */
package com.dranenix.authenticator.ui.account_detail.totp

import com.dranenix.authenticator.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.dranenix.authenticator.ui.home.HomeViewModel
import app.compose.ComposeViewFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.prefs.NpPreferences
import app.util.setSecureFlag

@AndroidEntryPoint
class TotpAccountDetailDialog : TotpAccountDetailDialogBase() {

    private val args by navArgs<TotpAccountDetailDialogArgs>()
    val viewModel by viewModels<TotpAccountDetailViewModel>()
    /**
     * Scoped to the nav_graph back-stack entry, so it is shared with other destinations in that
     * graph; the Lazy creates it only on first access.
     */
    val homeViewModelLazy: Lazy<HomeViewModel> = hiltNavGraphViewModels(R.id.nav_graph)

    @Inject
    lateinit var preferences: NpPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val localId = args.localId
        // The view model outlives configuration changes, so after a rotation it already holds this
        // account and the load is skipped.
        if (viewModel.accountFlow.value?.localId != localId) {
            // Launched in viewModelScope rather than the fragment's scope, so recreating the
            // fragment does not cancel a load in progress.
            viewModel.viewModelScope.launch {
                viewModel.loadTotpForLocalId(localId)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The window may be null, in which case nothing is set; the flag argument is true
            // exactly when the preferences do not allow screenshots.
            window?.let { setSecureFlag(it, !preferences.isScreenshotsAllowed()) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeViewFactory.createComposeView(this) { TotpAccountDetailContent(this)() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val events = viewModel.eventSender
        val handler = TotpAccountDetailEventHandler(this)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start; events sent meanwhile
            // wait in the view model's channel and are delivered once on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { events.collect(handler) }
        }
    }

    override fun getTheme(): Int {
        return R.style.AccountBottomSheetDialog
    }
}
