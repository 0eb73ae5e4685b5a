/*
 * Holds the troubleshooting screen's state and actions: the analytics toggle, the open dialog and
 * the messenger's current message are combined into one state flow, while log files in the cache
 * directory are read, copied or shared. Clearing is deferred: showClearUndoMessage sets needsSync
 * and posts a message with an undo, and resetPendingAndRefresh deletes the files when that message
 * is dismissed, when the viewer opens again or when the view model is cleared. Undo only drops the
 * flag. Share intents reach the fragment as one-shot events through a buffered channel.
 */
package com.dranenix.authenticator.ui.settings.section.troubleshooting

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AddAccountAnalytics
import app.analytics2.FileLogger
import app.model.ClipboardHelper
import app.prefs.NpPreferences
import app.ui2.Message
import app.ui2.MessageStore
import app.ui2.Navigator
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.help.HelpSheetTracker
import com.dranenix.authenticator.ui.tutorial.TutorialTracker
import java.io.File
import java.util.UUID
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2

internal class TroubleshootingSectionViewModel(
    private val navigator: Navigator,
    private val preferences: NpPreferences,
    private val segment: AddAccountAnalytics,
    private val fileLogger: FileLogger,
    internal val messenger: MessageStore,
    private val settingsStore: ClipboardHelper,
    private val ioDispatcher: CoroutineDispatcher,
    internal val applicationScope: CoroutineScope,
) : ViewModel() {
    /** Set while a clear waits for its undo message to go; the files go when it does. */
    internal var needsSync = false
    private val navigationEvents: Flow<Message?> = messenger.messages
    private val loggingEnabled = MutableStateFlow(false)
    /**
     * Null means no dialog is shown; otherwise it holds the loading state, the log viewer or the
     * suggestion prompt.
     */
    private val logsFlow = MutableStateFlow<TroubleshootingState?>(null)
    /**
     * combine emits only once all three sources have emitted, and WhileSubscribed(5000) keeps them
     * collected five seconds after the last subscriber leaves, so a quick configuration change
     * doesn't restart them.
     */
    val state: StateFlow<TroubleshootingSectionState> =
        combine(
            loggingEnabled,
            logsFlow,
            navigationEvents,
        ) { loggingEnabled, logsState, message ->
            TroubleshootingSectionState(
                sendReportsEnabled = loggingEnabled,
                snackbarMessage = message,
                dialogState = logsState,
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            TroubleshootingSectionState(),
        )
    /**
     * Unlimited capacity means trySend never fails for lack of room, and events stay queued while
     * no view collects.
     */
    private val eventChannel = Channel<TroubleshootingEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to one collector once, so a share is not replayed to a new
     * view.
     */
    val events: Flow<TroubleshootingEvent> = eventChannel.receiveAsFlow()

    internal suspend fun resetPendingAndRefresh() {
        // The flag drops before the suspension, so callers checking needsSync afterwards skip a
        // second clear.
        needsSync = false
        // NonCancellable lets the deletion finish even if the caller's scope is cancelled while it
        // runs.
        withContext(ioDispatcher + NonCancellable) {
            fileLogger.clearLogFiles()
        }
    }

    /** The rotated log files (cacheDir/lpa_log.txt.4 to .0, oldest first) joined; missing ones are skipped. */
    private suspend fun readLogFile(): String? = try {
        // For example, if only .1 and .0 exist, the result is the text of .1 followed by that of
        // .0; with no files it is an empty string.
        withContext(ioDispatcher) {
            (4 downTo 0).map { File(fileLogger.context.cacheDir, "lpa_log.txt.$it") }
                .filter { it.isFile }
                .joinToString("") { it.readText() }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so a cancelled scope isn't reported to the user as a read
        // failure.
        throw e
    } catch (e: Exception) {
        Logger2.logException("tagsettings", e)
        // On failure the user sees a message and callers get null, which they treat as nothing to
        // show or copy.
        messenger.addMessage(R.string.pf_info_diagnostic_read_failed)
        null
    }

    fun refreshAnalyticsSetting() {
        // A missing key counts as enabled.
        val enabled = preferences.sharedPreferences.getBoolean("analyticsEnabled", true)
        loggingEnabled.value = enabled
    }

    fun setAnalyticsEnabled(enabled: Boolean) {
        preferences.putBoolean("analyticsEnabled", enabled)
        // The toggle updates at once instead of waiting for the next refreshAnalyticsSetting.
        loggingEnabled.value = enabled
        segment.provider.syncOptOut()
    }

    fun showTutorial() {
        navigator.navigateTo(ActionTroubleshootingSectionFragmentToTutorialFragment(false, TutorialTracker.Source.SETTINGS))
    }

    fun showHelp() {
        navigator.navigateTo(ActionTroubleshootingSectionFragmentToHelpBottomSheetDialog(HelpSheetTracker.Source.SETTINGS))
    }

    /** The viewer over the log lines; a clear still waiting for its undo message happens first. */
    fun showDiagnosticLogDialog() {
        viewModelScope.launch {
            // A pending clear runs first, so the viewer never shows logs the user has already
            // cleared.
            if (needsSync) resetPendingAndRefresh()
            logsFlow.value = TroubleshootingState.Loading
            // A failed read yields null, closing the dialog; otherwise "a\nb\n" splits to a, b and
            // an empty line, and the trailing blank is dropped, giving two lines.
            val logs = readLogFile()
            // A single blank line counts as an empty log.
            logsFlow.value = logs?.let { text -> TroubleshootingState.DiagnosticLog(text.lines().dropLastWhile { it.isBlank() }) }
        }
    }

    fun dismissDiagnosticLogDialog() {
        logsFlow.value = null
    }

    fun showSendSuggestionDialog() {
        // One field holds one dialog, so this replaces the log viewer if it is open.
        logsFlow.value = TroubleshootingState.SendSuggestion
    }

    fun dismissSuggestionDialog() {
        logsFlow.value = null
    }

    fun copyLogs() {
        viewModelScope.launch {
            // A failed read stops here; readLogFile has already shown its message.
            val logs = readLogFile() ?: return@launch
            ClipboardHelper.copyText(settingsStore, null, logs, false, 0)
            // Android 13 and later show their own confirmation when the clipboard changes
            if (Build.VERSION.SDK_INT <= 32) {
                messenger.addMessage(R.string.logs_copied)
            }
        }
    }

    /** Mail with a device and app header and every rotated log file, through the FileProvider. */
    fun shareLogs() {
        val context = fileLogger.context
        // The header text is filled with the package name, a version text, the device maker and
        // model, and the Android release.
        val header = context.getString(
            R.string.logs_share_header,
            context.packageName,
            "2.22.0",
            "${Build.MANUFACTURER} ${Build.MODEL}",
            "Android ${Build.VERSION.RELEASE}",
        )
        val uris = ArrayList<Uri>()
        // Same order and skipping as readLogFile; if no file exists the list is empty and the mail
        // still carries the header.
        for (index in 4 downTo 0) {
            val file = File(context.cacheDir, "lpa_log.txt.$index")
            if (file.isFile) {
                // getUriForFile throws if this authority or the cache path isn't configured for
                // the provider, and that is not caught here.
                uris.add(FileProvider.getUriForFile(context, "com.dranenix.authenticator.fileprovider", file))
            }
        }
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "message/rfc822"
            putExtra(Intent.EXTRA_TEXT, header)
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            // Without this grant the receiving app could not open the content URIs.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The result is ignored; with unlimited capacity trySend fails only if the channel is
        // closed.
        eventChannel.trySend(TroubleshootingEvent.ShareLogs(intent))
    }

    /**
     * Closes the viewer and says the logs are cleared, with an undo; the files go when the message
     * goes without its undo (or when the viewer opens again, or the screen is left).
     */
    fun showClearUndoMessage() {
        logsFlow.value = null
        // Set before the message is posted, so any dismissal of it sees the pending clear.
        needsSync = true
        val context = fileLogger.context
        // update applies the change atomically, so a message added concurrently is not lost.
        messenger.messageState.update {
            it + Message(context.getString(R.string.logs_cleared), context.getString(R.string.logs_undo), CLEAR_MESSAGE_ID)
        }
    }

    fun onMessageDismissed(id: Long) {
        // Only the clear's own message with a clear still pending deletes files; any other id is
        // just removed.
        if (id == CLEAR_MESSAGE_ID && needsSync) {
            viewModelScope.launch { resetPendingAndRefresh() }
        }
        messenger.removeMessage(id)
    }

    fun onMessageActionPerformed(id: Long) {
        // The only action is the clear's undo.
        if (id == CLEAR_MESSAGE_ID) needsSync = false
        // After an undo the flag is false, so later dismissals, the viewer and onCleared leave the
        // files alone.
        messenger.removeMessage(id)
    }

    fun navigateBack() {
        navigator.navigateBack()
    }

    override fun onCleared() {
        // viewModelScope is already cancelled here, so the pending clear is launched on
        // applicationScope to outlive the view model.
        if (needsSync) {
            applicationScope.launch {
                resetPendingAndRefresh()
            }
        }
    }

    private companion object {
        /**
         * A random 64-bit value, fixed for the process and shared by every instance of this class.
         */
        val CLEAR_MESSAGE_ID = UUID.randomUUID().mostSignificantBits
    }
}
