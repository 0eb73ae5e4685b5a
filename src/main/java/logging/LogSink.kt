/*
 * Defines the five logging calls that any log destination must implement, one for each level.
 */
package logging

import com.dranenix.authenticator.shared.logger.LogWarningException

interface LogSink {
  fun logDebug(message: String)

  fun logInfo(tag: String?, message: String)

  fun logWarning(tag: String?, e: LogWarningException)

  fun logError(tag: String, message: String?, throwable: Throwable)

  fun logVerbose(tag: String?, message: String)
}
