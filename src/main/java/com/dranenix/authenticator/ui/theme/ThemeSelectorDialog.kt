/*
 * Hosts the theme selector as a bottom sheet fragment. Its view is a Compose view showing the
 * sheet content. Once the view exists, the fragment forwards view-model events to
 * ThemeOptionCollector.
 */
package com.dranenix.authenticator.ui.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dranenix.authenticator.R
import app.compose.ComposeViewFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ThemeSelectorDialog : HiltThemeSelectorBottomSheet() {
    val viewModel: ThemeSelectorDialogViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeViewFactory.createComposeView(this) {
            ThemeSelectorDialogContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection runs in the view lifecycle's scope, so it stops when the view is destroyed;
        // events sent meanwhile stay buffered in the view model's channel.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect(ThemeOptionCollector(this@ThemeSelectorDialog))
        }
    }

    override fun getTheme() = R.style.FullScreenBottomSheetDialog
}
