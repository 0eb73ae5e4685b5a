/*
 * Calls clearLogs on the view model directly, checking no condition first.
 */
package com.dranenix.authenticator.ui.settings.section.troubleshooting

suspend fun TroubleshootingSectionViewModel.clearLogsIfNeededSuspendLambda() {
    clearLogs()
}
