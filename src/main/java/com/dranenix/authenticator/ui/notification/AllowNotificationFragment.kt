package com.dranenix.authenticator.ui.notification

import android.Manifest
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.compose.ComposeViewFactory
import dagger.hilt.android.AndroidEntryPoint
import permission.PermissionRequester

@AndroidEntryPoint
class AllowNotificationFragment : HiltAllowNotificationFragment() {

    private val viewModel: AllowNotificationViewModel by viewModels()
    /**
     * Both the granted and the denied callbacks mark the screen as seen and navigate back, so this
     * screen closes once the user answers the permission prompt, whatever the answer, and the
     * start does not show it again.
     */
    private val permissionLauncher = PermissionRequester(
        this,
        { viewModel.onPermissionAnswered() },
        { viewModel.onPermissionAnswered() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val state = viewModel.permissionState
        // If notifications can already be posted, the screen is popped before any UI is built.
        if (state.canPostNotifications) {
            // We have what we need.  Pop this nonsense off the backstack.
            viewModel.navigator.navigateBack(null, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeViewFactory.createComposeView(this) {
            EnableNotifications(modifier = Modifier.fillMaxSize(), onAllow = ::requestNotificationPermission)
        }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is only requested at runtime from TIRAMISU on, so on older releases
        // tapping the button does nothing.
        if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * An empty callback swallows back presses. It is bound to the view lifecycle, so it is removed
     * with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Consume back presses while this screen is shown
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
    }
}
