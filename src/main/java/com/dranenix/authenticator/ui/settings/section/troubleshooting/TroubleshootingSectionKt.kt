package com.dranenix.authenticator.ui.settings.section.troubleshooting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.support.logs.LogViewerScreen
import app.support.logs.SupportAlertDialog
import app.ui2.Message
import progress.LoadingIndicator
import scaffold.SettingsSectionScaffold
import snackbar.SnackbarState
import snackbar.rememberSnackbarState

/**
 * Only state is required; every callback defaults to a no-op.
 */
@Composable
fun TroubleshootingSection(
    state: TroubleshootingSectionState,
    modifier: Modifier = Modifier,
    onSuggestion: () -> Unit = {},
    onTakeTour: () -> Unit = {},
    onDebugAction: () -> Unit = {},
    onCopyLogs: () -> Unit = {},
    onSendReview: (Boolean) -> Unit = {},
    onBackup: () -> Unit = {},
    onUnit: () -> Unit = {},
    onManualEntry: () -> Unit = {},
    onHomeUnit: () -> Unit = {},
    onVoid: () -> Unit = {},
    onConstant: () -> Unit = {},
    onMapOptions: () -> Unit = {},
    onProviderSmall: () -> Unit = {},
    onProviderZero: (Message) -> Unit = {},
    onNoOp: (Message) -> Unit = {},
    onEmpty: () -> Unit = {},
) {
    val snackbarState: SnackbarState = rememberSnackbarState()
    val snackbarMessage: Message? = state.snackbarMessage

    // Keyed on the message, so recomposition with the same message does not show it again, while a
    // new message restarts the effect.
    snackbarMessage?.let { message ->
        LaunchedEffect(message) {
            snackbarState.show(message, onProviderZero, onNoOp)
        }
    }

    SettingsSectionScaffold({ TroubleshootingSectionTitle() }, onEmpty, modifier, snackbarState) {
        TroubleshootingSettingsContent(
            onSuggestion = onSuggestion,
            onTakeTour = onTakeTour,
            onDebugAction = onDebugAction,
            onCopyLogs = onCopyLogs,
            state = state,
            onSendReview = onSendReview,
            onBackup = onBackup
        )
    }

    // A null dialogState or any unlisted state shows no overlay; only one of these can show at a
    // time.
    when (val dialog = state.dialogState) {
        is TroubleshootingState.Loading -> {
            LoadingIndicator()
        }
        is TroubleshootingState.DiagnosticLog -> {
            LogViewerScreen(dialog.logLines, onVoid, onConstant, onProviderSmall, onMapOptions, null)
        }
        is TroubleshootingState.SendSuggestion -> {
            SupportAlertDialog(onUnit, onManualEntry, onHomeUnit, null)
        }
        else -> {
        }
    }
}
