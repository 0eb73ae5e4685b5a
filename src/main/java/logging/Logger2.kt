package logging

import com.dranenix.authenticator.shared.logger.LogWarningException

object Logger2 {

  /**
   * Insertion-ordered set: a sink is held once and receives calls in the order added. While empty,
   * every call is dropped.
   */
  val sinks = LinkedHashSet<LogSink>()

  fun logVerbose(tag: String?, message: String) = sinks.forEach {
    it.logVerbose(tag, message)
  }

  fun logError(tag: String, message: String?, throwable: Throwable) = sinks.forEach {
    it.logError(tag, message, throwable)
  }

  fun logException(tag: String, throwable: Throwable) = logError(tag, throwable.message, throwable)

  fun logInfo(tag: String?, message: String) = sinks.forEach {
    it.logInfo(tag, message)
  }

  fun logDebug(message: String) = sinks.forEach {
    it.logDebug(message)
  }

  fun logWarning(tag: String?, e: LogWarningException) = sinks.forEach {
    it.logWarning(tag, e)
  }
}
