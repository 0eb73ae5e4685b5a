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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import polling.pollNodes
import wear.nodes.CapabilityType

/**
 * Leads to a watch with the watch app: it looks at the connected watches, and on the pages that
 * wait for the user it looks again every two seconds until the watch is connected or has the app.
 */
class WatchSetupViewModel(
    val navigator: Navigator,
    val nodeClient: ConnectedWearNodesProvider,
    private val context: Context,
    val storePageLauncher: WatchStorePageLauncher,
) : ViewModel() {
    private val page = MutableStateFlow(WatchSetupPage.LOADING)
    val watchSetupStateFlow: StateFlow<WatchSetupState> =
        WatchSetupViewModelStateFlow(page).stateIn(viewModelScope, SharingStarted.Eagerly, WatchSetupState())
    val isLoading = MutableStateFlow(false)
    private var check: Job? = null

    /** The watch app on the watches, with the page it calls for. */
    enum class WatchAppState(val page: WatchSetupPage) {
        INSTALLED(WatchSetupPage.SUCCESS),
        NOT_INSTALLED(WatchSetupPage.APP_NOT_INSTALLED_ON_WATCH),
        WATCH_NOT_CONNECTED(WatchSetupPage.NOT_CONNECTED),
    }

    /** Installed while a watch with the app is connected; otherwise whether any watch is. */
    private val appState: Flow<WatchAppState> =
        flow { nodeClient.pollNodes(2.seconds, CapabilityType.WEAR_APP).collect(AuthenticatorNodeConnectionStateCollector(this)) }
            .distinctUntilChanged()
            .appStateOnWatchFlow(this)

    private fun checkUntilChanged() {
        check = viewModelScope.launch { page.value = appState.first { it.page != page.value }.page }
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
