package com.dranenix.authenticator.ui.watch.setup

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui2.Navigator
import com.dranenix.authenticator.R
import connection.ConnectedWearNodesProvider
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import wear.nodes.CapabilityType

/**
 * Leads to a watch with the watch app: it looks at the connected watches, and on the pages that
 * wait for the user it looks again every two seconds until the watch is connected or has the app.
 */
class WatchSetupViewModel(
    val navigator: Navigator,
    private val nodes: ConnectedWearNodesProvider,
    private val context: Context,
    val storePageLauncher: WatchStorePageLauncher,
) : ViewModel() {
    private val page = MutableStateFlow(WatchSetupPage.LOADING)
    val watchSetupStateFlow: StateFlow<WatchSetupState> =
        page.map { WatchSetupState(it) }.stateIn(viewModelScope, SharingStarted.Eagerly, WatchSetupState())
    val isLoading = MutableStateFlow(false)
    private var check: Job? = null

    /** The page the watches call for now; null when they cannot be looked up. */
    private suspend fun currentPage(): WatchSetupPage? {
        val connected = nodes.getAllConnectedNodes().getOrNull() ?: return null
        if (connected.isEmpty()) return WatchSetupPage.NOT_CONNECTED
        val withApp = nodes.getAllConnectedNodesByCapability(CapabilityType.WEAR_APP, false).getOrNull() ?: return null
        return if (withApp.isEmpty()) WatchSetupPage.APP_NOT_INSTALLED_ON_WATCH else WatchSetupPage.SUCCESS
    }

    private fun checkUntilChanged() {
        check = viewModelScope.launch {
            while (true) {
                val next = currentPage()
                if (next != null && next != page.value) {
                    page.value = next
                    return@launch
                }
                delay(2.seconds)
            }
        }
    }

    fun startCheckingCompanionAppAvailability() = checkUntilChanged()
    fun startCheckingWatchConnectability() = checkUntilChanged()
    fun startCheckingAppAvailabilityOnWatch() = checkUntilChanged()
    fun cancelCheckingCompanionAppAvailability() = check?.cancel()
    fun cancelCheckingWatchConnectability() = check?.cancel()
    fun cancelCheckingAppAvailabilityOnWatch() = check?.cancel()

    fun navigateBack() {
        navigator.navigateBack()
    }

    fun onAllSet() {
        isLoading.value = true
        viewModelScope.launch { WatchSetupViewModelOnAllSet(this@WatchSetupViewModel)() }
    }

    /** Back to the watch settings the setup was opened from. */
    fun completeSetup() {
        navigator.navigateBack(R.id.watchSettingsFragment, false)
    }

    /** The app's store page on the phone, where the watch app is installed to a watch too. */
    fun openPlayStorePage() {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dranenix.authenticator")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (unused: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dranenix.authenticator")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    fun openPlayStorePageOnWatch() {
        viewModelScope.launch { WatchSetupViewModelOpenPlayStore(this@WatchSetupViewModel)() }
    }
}
