/*
 * Dialog states for the troubleshooting screen: log viewer with lines, loading, or suggestion
 * prompt.
 */
package com.dranenix.authenticator.ui.settings.section.troubleshooting

internal sealed interface TroubleshootingState {
    data class DiagnosticLog(
        val logLines: List<String>,
    ) : TroubleshootingState

    data object Loading : TroubleshootingState

    data object SendSuggestion : TroubleshootingState
}
