/*
 * Clears the file logger's files, logging any Exception under a settings tag instead of rethrowing
 * it.
 */
package com.dranenix.authenticator.ui.settings.section.troubleshooting

import logging.Logger2

suspend fun TroubleshootingSectionViewModel.clearLogsSuspendLambda() {
    try {
        fileLogger.clearLogFiles()
    } catch (e: Exception) {
        Logger2.logException("tagsettings", e)
    }
}
