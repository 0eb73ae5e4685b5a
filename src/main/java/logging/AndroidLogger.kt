/*
 * Sends warnings and errors to Android logcat and drops every other level. A message that is null
 * falls back to a fixed text, so logcat always gets a string.
 */
package logging

import android.util.Log
import com.dranenix.authenticator.shared.logger.LogWarningException

class AndroidLogger : LogSink {
  // Debug, info and verbose messages are not forwarded to logcat.
  override fun logDebug(message: String) {
  }

  override fun logWarning(tag: String?, e: LogWarningException) {
    Log.w(tag, e.message ?: "empty message")
  }

  override fun logInfo(tag: String?, message: String) {
  }

  override fun logError(tag: String, message: String?, throwable: Throwable) {
    // The explicit message wins, then the throwable's message, then the fixed text. For example,
    // null and an exception with message "x" log "x".
    val s2: String = message ?: (throwable.message ?: "empty message")
    Log.e(tag, s2, throwable)
  }

  override fun logVerbose(tag: String?, message: String) {
  }
}
