/*
 * Hosts the authentication history screen. It records one analytics view, renders Compose content
 * and starts a history load for the navigation argument's id.
 */
package com.dranenix.authenticator.ui.auth_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.analytics.AddAccountAnalytics
import app.compose.ComposeViewFactory
import kotlinx.coroutines.launch

class AuthHistoryFragment : AuthHistoryFragmentBase() {

    /**
     * This must be assigned before onCreate runs, because onCreate reads it on first creation.
     */
    lateinit var segment: AddAccountAnalytics

    private val args by navArgs<AuthHistoryFragmentArgs>()
    val viewModelDelegate by viewModels<AuthHistoryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh creation is tracked, not a restore after recreation.
        if (savedInstanceState == null) {
            segment.provider.client.track("MFA Auth History Viewed")
        }
        loadAuthHistory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewFactory.createComposeView(
        fragment = this,
        content = authHistoryContent(this)
    )

    fun loadAuthHistory() {
        val viewModel = viewModelDelegate
        // A missing or empty id skips loading and leaves the loading flag at whatever value it
        // held.
        val clsId = args.clsId ?: return
        if (clsId.isNotEmpty()) {
            viewModel.loading.value = true
            // The load runs in the view model's scope rather than the fragment's.
            viewModel.viewModelScope.launch { loadHistory(viewModel, clsId) }
        }

    }
}
