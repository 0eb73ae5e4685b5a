/*
 * Hosts the cloud-sync restore screen as Compose content and routes its callbacks to the restore
 * view model or to an external app. Each action that leaves the app calls awaitReturn first.
 * Because onResume starts a restore again, coming back after installing, logging in or switching
 * accounts retries it. Confirm, cancel and switch choices are tracked before they act, and the
 * back button is disabled here.
 */
package com.dranenix.authenticator.ui.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import app.analytics.CloudSyncAnalytics
import app.compose.ComposeViewFactory
import com.dranenix.authenticator.cloudsync.CloudSyncSessionChecker
import com.dranenix.authenticator.repository.cloudsync.CloudSyncRepository
import com.dranenix.authenticator.ui.cloudsync.CloudSyncRestoreViewModel
import javax.inject.Inject

class RestoreInProgressFragment : RestoreInProgressFragmentBase() {
    /**
     * These are the states the restore screen can be in, and ConfirmAccountDialog carries the
     * account email the user is asked to confirm.
     */
    sealed class UiState {
        data object Idle : UiState()
        data object NotLoggedInDialog : UiState()
        data object LpUpdateRequiredDialog : UiState()
        data object LpNotInstalledDialog : UiState()
        data class ConfirmAccountDialog(val email: String) : UiState()
        data object Connecting : UiState()
        data object Progress : UiState()
    }

    @Inject
    lateinit var cloudSyncRepository: CloudSyncRepository

    @Inject
    lateinit var factory: CloudSyncAnalytics

    val viewModel: CloudSyncRestoreViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val content = RestoreInProgressContent(this)
        return ComposeViewFactory.createComposeView(this) { content() }
    }

    /**
     * awaitReturn runs before each external launch in this class, ahead of the restore that
     * onResume starts on coming back.
     */
    fun onGoToLastPassPwmPlayStorePage() {
        viewModel.awaitReturn()
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dranenix.lpandroid")))
    }

    fun onLoginToLastPass() {
        viewModel.awaitReturn()
        // The local key from the repository is handed to the confirmation flow.
        CloudSyncSessionChecker.CloudSyncIntents.openCloudSyncConfirmation(requireActivity(), cloudSyncRepository.getLocalKey())
    }

    /**
     * Sends a login intent straight to the other app's package with version 2 and the local key as
     * its token, tracked as Switch.
     */
    fun onSwitchDifferentAccount() {
        factory.trackConfirmationPrompt("Switch")
        viewModel.awaitReturn()
        startActivity(
            Intent("com.dranenix.lpandroid.CLOUD_SYNC_LOGIN_ACTION")
                .setPackage("com.dranenix.lpandroid")
                .addCategory(Intent.CATEGORY_DEFAULT)
                .putExtra("version", 2)
                .putExtra("token", cloudSyncRepository.getLocalKey())
        )
    }

    /**
     * Confirm and cancel are the only actions that stay in the app and go through the view model
     * directly.
     */
    fun onConfirmAccount() {
        factory.trackConfirmationPrompt("Confirm")
        viewModel.confirmAccount()
    }

    fun onCancelConfirmAccount() {
        factory.trackConfirmationPrompt("Cancel")
        viewModel.cancelRestore()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not just the first, so returning here calls restore again.
        viewModel.restore()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses are consumed and ignored on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
    }
}
