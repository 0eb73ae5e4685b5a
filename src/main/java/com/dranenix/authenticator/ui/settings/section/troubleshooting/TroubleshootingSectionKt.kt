/*
 * Renders the troubleshooting settings screen from a TroubleshootingSectionState and passes every
 * user action out through callbacks. The state's snackbarMessage is shown in a snackbar, and the
 * outcome is reported back with the message id so the caller can clear it. The scaffold hosts the
 * settings list. dialogState then selects at most one overlay: a progress spinner, the log viewer,
 * or the suggestion dialog.
 */
package com.dranenix.authenticator.ui.settings.section.troubleshooting

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.settings.options.SettingsOptionsScaffold
import app.support.logs.SupportAlertDialog
import app.support.logs.showLogViewer
import app.ui2.Message
import com.dranenix.authenticator.R

@Composable
internal fun TroubleshootingSectionContent(
    state: TroubleshootingSectionState,
    modifier: Modifier = Modifier,
    showTutorial: () -> Unit = {},
    showHelp: () -> Unit = {},
    setAnalyticsEnabled: (Boolean) -> Unit = {},
    openOurCommitmentToPrivacy: () -> Unit = {},
    showSendSuggestionDialog: () -> Unit = {},
    dismissSuggestionDialog: () -> Unit = {},
    showDiagnosticLogDialog: () -> Unit = {},
    sendSuggestionEmail: () -> Unit = {},
    goToLastPassSupport: () -> Unit = {},
    dismissDiagnosticLogDialog: () -> Unit = {},
    copyLogs: () -> Unit = {},
    shareLogs: () -> Unit = {},
    showClearUndoMessage: () -> Unit = {},
    onMessageDismissed: (Long) -> Unit = {},
    onMessageActionPerformed: (Long) -> Unit = {},
    navigateBack: () -> Unit = {},
) {
    // Remembered so that the host and any snackbar it is showing survive recomposition.
    val snackbarState = remember { SnackbarHostState() }
    val snackbarMessage: Message? = state.snackbarMessage

    snackbarMessage?.let { message ->
        LaunchedEffect(message) {
            // showSnackbar suspends until the user acts or the snackbar is dismissed, and each
            // result goes to exactly one callback.
            when (snackbarState.showSnackbar(message.text, message.actionText)) {
                SnackbarResult.ActionPerformed -> onMessageActionPerformed(message.id)
                SnackbarResult.Dismissed -> onMessageDismissed(message.id)
            }
        }
    }

    SettingsOptionsScaffold(
        title = { Text(stringResource(R.string.settings_section_troubleshooting)) },
        goBack = navigateBack,
        modifier = modifier,
        snackbarHost = { SnackbarHost(snackbarState) },
        content = TroubleshootingSettingsContent(
            showTutorial,
            showHelp,
            showDiagnosticLogDialog,
            showSendSuggestionDialog,
            state,
            setAnalyticsEnabled,
            openOurCommitmentToPrivacy,
        ),
    )

    // A null dialogState shows no overlay; only one of these can show at a time.
    when (val dialog = state.dialogState) {
        is TroubleshootingState.Loading -> {
            CircularProgressIndicator()
        }
        is TroubleshootingState.DiagnosticLog -> {
            // The log lines come from the dialog state, and the copy, share and clear actions are
            // forwarded to the viewer unchanged.
            showLogViewer(dialog.logLines, dismissDiagnosticLogDialog, copyLogs, showClearUndoMessage, shareLogs)
        }
        is TroubleshootingState.SendSuggestion -> {
            SupportAlertDialog(dismissSuggestionDialog, sendSuggestionEmail, goToLastPassSupport)
        }
        null -> {
        }
    }
}
