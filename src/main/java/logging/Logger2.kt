package logging

import com.dranenix.authenticator.shared.logger.LogWarningException
import java.util.concurrent.CopyOnWriteArraySet

object Logger2 {

  /**
   * Insertion-ordered set: a sink is held once and receives calls in the order added. While empty,
   * every call is dropped. Calls come from any thread, so each one goes over a snapshot of the set.
   */
  val sinks = CopyOnWriteArraySet<LogSink>()

  @JvmStatic
  fun logVerbose(tag: String?, message: String) = sinks.forEach {
    it.logVerbose(tag, message)
  }

  @JvmStatic
  fun logError(tag: String, message: String?, throwable: Throwable) = sinks.forEach {
    it.logError(tag, message, throwable)
  }

  @JvmStatic
  fun logException(tag: String, throwable: Throwable) = logError(tag, throwable.message, throwable)

  @JvmStatic
  fun logInfo(tag: String?, message: String) = sinks.forEach {
    it.logInfo(tag, message)
  }

  @JvmStatic
  fun logDebug(message: String) = sinks.forEach {
    it.logDebug(message)
  }

  @JvmStatic
  fun logWarning(tag: String?, e: LogWarningException) = sinks.forEach {
    it.logWarning(tag, e)
  }
}
