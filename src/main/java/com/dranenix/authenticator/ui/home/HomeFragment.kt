/*
 * Hosts the home screen as Compose content backed by a HomeViewModel shared across the navigation
 * graph. onResume decides whether the enable-notifications alert should show and writes that into
 * the model's dialog state, while onViewCreated routes back presses to the model and collects its
 * event flow. Permission results reach the model through FragmentHelper.
 */
package com.dranenix.authenticator.ui.home

import com.dranenix.authenticator.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.compose.ComposeViewFactory
import dagger.hilt.android.AndroidEntryPoint
import helpers.FragmentHelper
import javax.inject.Provider
import totp.TotpPasscodeGenerator
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger2

@AndroidEntryPoint
class HomeFragment : HomeHiltFragment() {

    @Inject
    lateinit var passcodeGeneratorProvider: Provider<TotpPasscodeGenerator>

    /**
     * Both callbacks run only after construction, so viewModel and fragmentHelper are already set
     * when they read them; the denial path passes the stored rationale state and whether a
     * rationale would now be shown.
     */
    val fragmentHelper: FragmentHelper = FragmentHelper(
        this,
        { viewModel.onNotificationPermissionGranted() },
        {
            viewModel.onNotificationPermissionDenied(
                fragmentHelper.rationaleState,
                shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
            )
        }
    )

    // Scoped to the navigation graph's back stack entry
    val viewModel: HomeViewModel by hiltNavGraphViewModels(R.id.nav_graph)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view recreation.
        viewModel.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewFactory.createComposeView(this) {
        HomeScreenContent2(this, passcodeGeneratorProvider.get())
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        val alertStateManager = model.alertStateManager
        // Show the alert unless it was dismissed for good or notifications are fully enabled
        val showAlert = if (alertStateManager.preferences.sharedPreferences
                .getBoolean("enableNotificationsAlertPermanentlyDismissed", false)
        ) {
            false
        } else if (alertStateManager.permissionChecker.hasNotificationPermission()) {
            val notificationHelper = alertStateManager.notificationHelper
            // Any failure reading the system setting is logged and treated as disabled, which
            // makes the alert show.
            val areNotificationsEnabled = try {
                notificationHelper.notificationManager.areNotificationsEnabled()
            } catch (e: Throwable) {
                Logger2.logException("tagpushnotification", e)
                false
            }
            // Example: permission granted and app notifications on but the channel off gives true,
            // so the alert still appears.
            !(areNotificationsEnabled && notificationHelper.isChannelEnabled())
        } else {
            true
        }
        val dialogState = model.dialogState
        if (showAlert) {
            dialogState.value = NotificationAlert.EnableNotificationsAlert
        } else if (dialogState.value == NotificationAlert.EnableNotificationsAlert) {
            dialogState.value = NotificationAlert.NoneAlert
        }
    }

    override fun onDestroyView() {
        val itemRevealer = viewModel.itemRevealer
        // Cancels any pending revert and empties the revealed set so a recreated view starts with
        // nothing revealed.
        itemRevealer.revertJob?.cancel()
        itemRevealer.revealedIds.value = emptySet()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }

        val model = viewModel
        val collector = NotificationPermissionCollector(this)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and resumes on return, so events are not handled in
            // the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.eventFlow.collect(collector)
            }
        }
    }
}
