/*
 * Builds one string from the numbered log files in the cache directory, skipping any that are not
 * regular files, so with none present it returns an empty string.
 */
package com.dranenix.authenticator.ui.settings.section.troubleshooting

import java.io.File

suspend fun TroubleshootingSectionViewModel.getDiagnosticLogsSuspendLambda(): String {
    var logs = ""
    // Rotated log files, joined from index 4 down to 0
    for (i in 4 downTo 0) {
        val file = File(fileLogger.context.cacheDir, "lpa_log.txt.$i")
        if (file.isFile) {
            logs += file.bufferedReader().use { it.readText() }
        }
    }
    return logs
}
