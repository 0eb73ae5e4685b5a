package com.dranenix.authenticator.ui.settings.section.troubleshooting

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Actions that start another screen or app come from the fragment. Everything else is routed
 * through the view model.
 */
@Composable
internal fun TroubleshootingSectionScreen(fragment: TroubleshootingSectionFragment) {
    val viewModel = fragment.viewModel
    TroubleshootingSectionContent(
        modifier = Modifier.fillMaxSize(),
        state = viewModel.state.collectAsStateWithLifecycle().value,
        showTutorial = viewModel::showTutorial,
        // showHelp waits for the help sheet (HelpBottomSheetDialog), which the welcome and scanner
        // screens open too and which is not in the build yet.
        setAnalyticsEnabled = viewModel::setAnalyticsEnabled,
        openOurCommitmentToPrivacy = fragment::openOurCommitmentToPrivacy,
        showSendSuggestionDialog = viewModel::showSendSuggestionDialog,
        dismissSuggestionDialog = viewModel::dismissSuggestionDialog,
        showDiagnosticLogDialog = viewModel::showDiagnosticLogDialog,
        sendSuggestionEmail = fragment::sendSuggestionEmail,
        goToLastPassSupport = fragment::goToLastPassSupport,
        dismissDiagnosticLogDialog = viewModel::dismissDiagnosticLogDialog,
        copyLogs = viewModel::copyLogs,
        shareLogs = viewModel::shareLogs,
        showClearUndoMessage = viewModel::showClearUndoMessage,
        onMessageDismissed = viewModel::onMessageDismissed,
        onMessageActionPerformed = viewModel::onMessageActionPerformed,
        navigateBack = viewModel::navigateBack
    )
}
