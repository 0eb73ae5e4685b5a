/*
 * Forwards only warnings and errors to the crash reporter behind firebaseWrapper, recording each
 * as an exception; verbose, debug and info messages are dropped.
 */
package app.analytics2

import com.dranenix.authenticator.shared.logger.LogWarningException
import logging.LogSink

class CrashlyticsLogger(private val firebaseWrapper: CrashlyticsAnalyticsSync) : LogSink {

    override fun logVerbose(tag: String?, message: String) {

    }

    override fun logDebug(message: String) {

    }

    override fun logInfo(tag: String?, message: String) {

    }

    override fun logWarning(
        tag: String?,
        exception: LogWarningException
    ) {
        firebaseWrapper.crashlytics.recordException(exception)
    }

    /**
     * Only the throwable is recorded; the tag and message are not sent.
     */
    override fun logError(tag: String, message: String?, throwable: Throwable) {
        firebaseWrapper.crashlytics.recordException(throwable)
    }

}
