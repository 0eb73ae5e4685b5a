package com.dranenix.authenticator.ui.settings.section.troubleshooting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AddAccountAnalytics
import app.analytics2.FileLogger
import app.logs.LogStore
import app.model.ClipboardHelper
import app.prefs.NpPreferences
import app.ui2.Message
import app.ui2.MessageStore
import app.ui2.Navigator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.logException

internal class TroubleshootingSectionViewModel(
    private val navigator: Navigator,
    private val preferences: NpPreferences,
    private val segment: AddAccountAnalytics,
    private val fileLogger: FileLogger,
    internal val messenger: MessageStore,
    private val settingsStore: ClipboardHelper,
    private val logStore: LogStore,
    private val ioDispatcher: CoroutineDispatcher,
    internal val applicationScope: CoroutineScope,
) : ViewModel() {
    internal var needsSync = false
    private val navigationEvents: Flow<Message> = messenger.messages
    private val loggingEnabled = MutableStateFlow(false)
    private val logsFlow = MutableStateFlow<TroubleshootingState?>(null)
    /**
     * WhileSubscribed(5000) keeps the upstream alive for five seconds after the last collector
     * leaves, e.g. across a rotation.
     */
    val state: StateFlow<TroubleshootingSectionState> =
        combine(
            loggingEnabled,
            logsFlow,
            navigationEvents,
        ) { loggingEnabled, logsState, messages ->
            TroubleshootingSectionState(
                isLoggingEnabled = loggingEnabled,
                logsState = logsState,
                messages = messages,
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            TroubleshootingSectionState(),
        )
    /**
     * UNLIMITED means sending never suspends; receiveAsFlow hands each event to exactly one
     * collector.
     */
    private val eventChannel = Channel<TroubleshootingEvent>(Channel.UNLIMITED)
    val events: Flow<TroubleshootingEvent> = eventChannel.receiveAsFlow()

    internal suspend fun resetPendingAndRefresh() {
        needsSync = false
        // NonCancellable lets the deletion finish even if the calling scope is cancelled midway.
        withContext(ioDispatcher + NonCancellable) {
            fileLogger.deleteSharedLogs()
        }
    }

    private suspend fun readLogFile(): String? = try {
        withContext(ioDispatcher) {
            getDiagnosticLogsSuspendLambda()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logException("tagsettings", e)
        messenger.addMessage(alm.R.string.pf_info_diagnostic_read_failed)
        null
    }

    fun refreshAnalyticsSetting() {
        // Defaults to true when the key has never been written.
        val enabled = preferences.sharedPreferences.getBoolean("analyticsEnabled", true)
        loggingEnabled.value = enabled
    }

    /**
     * viewModelScope is already cancelled here, so the cleanup runs in applicationScope instead.
     */
    override fun onCleared() {
        if (needsSync) {
            applicationScope.launch {
                resetPendingAndRefresh()
            }
        }
    }
}
