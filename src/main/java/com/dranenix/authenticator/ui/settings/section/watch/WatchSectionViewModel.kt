package com.dranenix.authenticator.ui.settings.section.watch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui2.Navigator
import app.wear.overrides.SettingsOverrides
import app.wear.permission.WearNotificationPermissionHandler
import app.wear.permission.WearPermissionAnalytics
import app.wear.settings.WearCompanionSettingsRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger2
import wear.settings.model.WatchAppSettings

/**
 * The watch section: the companion settings the watches read, changed one switch at a time.
 * Login requests are turned on only once the watches may show notifications.
 */
class WatchSectionViewModel internal constructor(
    val navigator: Navigator,
    private val settingsRepository: WearCompanionSettingsRepository,
    internal val permissionHandler: WearNotificationPermissionHandler,
    internal val analytics: WearPermissionAnalytics,
) : ViewModel() {
    val tryTurnOnLoadingState = MutableStateFlow(false)
    val turnOnLoadingState = MutableStateFlow(false)
    private val dialogState = MutableStateFlow<WatchDialogState>(WatchDialogState.None)

    val events = Channel<WatchSectionEvent>(Channel.UNLIMITED)
    private var pendingPinOnWatch: Boolean? = null

    /** The setup opens by itself once per visit of the section; backing out of it stays out. */
    var setupOpened = false

    val state: StateFlow<WatchSectionState> = combine(
        settingsRepository.observeSettings(), tryTurnOnLoadingState, turnOnLoadingState, dialogState
    ) { settings, trying, turningOn, dialog ->
        WatchSectionStateCombiner()(trying || turningOn, false, dialog, settings)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), WatchSectionState())

    fun setDialogState(state: WatchDialogState) {
        dialogState.value = state
    }

    suspend fun setWatchFlag(block: SettingsOverrides.Builder.() -> Unit) {
        settingsRepository.updateSettings(block).onFailure { Logger2.logException("tagwatch", it) }
    }

    suspend fun updateLoginRequests(enabled: Boolean) = setWatchFlag { loginRequestsEnabled = enabled }

    fun onAuthorizeWatch(authorized: Boolean) {
        viewModelScope.launch { setWatchAuthorizedContinuation(this@WatchSectionViewModel, authorized) }
    }

    fun onReceiveLoginRequests(enabled: Boolean) {
        viewModelScope.launch {
            if (enabled) tryTurnOnLoginRequestsContinuation(this@WatchSectionViewModel) else updateLoginRequests(false)
        }
    }

    /** Changing the PIN on the watch asks for the app lock first: turning it on, for the PIN itself. */
    fun onRequestPinOnWatch(enabled: Boolean) {
        pendingPinOnWatch = enabled
        events.trySend(WatchSectionEvent.VerifyAuth(useOnlyPin = enabled))
    }

    /** The app lock answered; only a passed check changes the setting. */
    fun onAppLockResult(passed: Boolean) {
        val enabled = pendingPinOnWatch ?: return
        pendingPinOnWatch = null
        if (passed) viewModelScope.launch { setWatchFlag { requestPinEnabled = enabled } }
    }

    /** The user agreed to be asked on the watches; the answer is checked again after. */
    fun onConfirmDialog() {
        setDialogState(WatchDialogState.None)
        viewModelScope.launch {
            permissionHandler.launchRequestPermissionOnWatches()
            turnOnLoginRequestsContinuation(this@WatchSectionViewModel)
        }
    }

    fun onDismissDialog() = setDialogState(WatchDialogState.None)

    fun navigateBack() {
        navigator.navigateBack()
    }
}

/**
 * Missing watch settings are shown as locked, with every watch flag false.
 */
internal class WatchSectionStateCombiner :
    suspend (Boolean, Boolean, WatchDialogState, WatchAppSettings?) -> WatchSectionState {
    override suspend fun invoke(
        locked: Boolean,
        appLockEnabled: Boolean,
        dialogState: WatchDialogState,
        watchSettings: WatchAppSettings?,
    ): WatchSectionState {
        return WatchSectionState(
            isLoading = locked,
            isLocked = locked || watchSettings == null,
            isWatchAuthorized = watchSettings?.isAuthorized ?: false,
            isLoginRequestsEnabled = watchSettings?.loginRequestsEnabled ?: false,
            isPinOnWatchEnabled = watchSettings?.requestPinEnabled ?: false,
            watchDialogState = dialogState,
        )
    }
}
