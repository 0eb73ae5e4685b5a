/*
 * Writes timestamped log lines to rotating files in the cache directory. Every level goes through
 * write, which lazily creates a java.util.logging Logger under a lock. clearLogFiles deletes the
 * files and drops the logger so the next write reopens them.
 */
package app.analytics2

import app.di.BaseApplication
import app.ui.components.Preconditions
import android.util.Log
import com.dranenix.authenticator.shared.logger.LogWarningException
import java.io.File
import java.util.Date
import java.util.logging.FileHandler
import java.util.logging.LogRecord
import java.util.logging.Logger
import java.util.logging.SimpleFormatter
import logging.LogSink
import dagger.Lazy
import totp.TimeProvider

class FileLogger(
    val context: BaseApplication,
    private val serverTimeProvider: TimeProvider,
    private val crashlyticsLogger: Lazy<CrashlyticsLogger>
) : LogSink {

    /**
     * Volatile so the unlocked first read in write sees a logger published by another thread.
     */
    @Volatile
    private var logger: Logger? = null

    private var reportedFailure: Boolean = false

    private val lock = Any()

    override fun logVerbose(tag: String?, message: String) {
        write("debug", tag, message)
    }

    /**
     * Emits only the message, since write already puts the date, level and tag into it.
     */
    private class MessageOnlyFormatter : SimpleFormatter() {
        override fun format(logRecord: LogRecord): String {
            return String.format("%1\$s", logRecord.message)
        }
    }

    override fun logWarning(tag: String?, exception: LogWarningException) {
        write("warning", tag, exception.message ?: "empty message")
    }

    override fun logInfo(tag: String?, message: String) {
        write("info", tag, message)
    }

    override fun logDebug(message: String) {
    }

    override fun logError(tag: String, message: String?, throwable: Throwable) {
        write("error", tag, message ?: "empty message", throwable)
    }

    private fun createLogger(): Logger? {
        return try {
            val filename = File(context.cacheDir, "lpa_log.txt")
            // Files are capped at 200000 bytes, five in rotation, appending; with no %g in the
            // name they are numbered .0 to .4, which clearLogFiles deletes.
            val h = FileHandler(filename.path, 200000, 5, true)
            h.formatter = MessageOnlyFormatter()
            Logger.getLogger("FileLogger").apply {
                addHandler(h)
                useParentHandlers = false
            }
        } catch (t: Throwable) {
            // Report the failure only once
            if (!reportedFailure) {
                reportedFailure = true
                crashlyticsLogger.get().logError("Acme Codes", null, t)
            }
            // A null result leaves logger unset, so later writes try again while the failure is
            // reported only once.
            null
        }
    }

    fun clearLogFiles() {
        for (i in 4 downTo 0) {
            val filename = File(context.cacheDir, "lpa_log.txt.$i")
            filename.delete()
        }
        synchronized(lock) {
            (logger?.handlers ?: emptyArray()).forEach {
                try {
                    it.close()
                } catch (t: Throwable) {
                }
            }
            // With logger nulled, the next write builds a new one.
            logger = null
        }
    }

    private fun write(level: String, tag: String?, message: String, throwable: Throwable? = null) {
        val formattedMessage = "${Preconditions.formatDate(Date(serverTimeProvider.wallClockMillis()))} - $level - $tag - " +
                "$message\n${Log.getStackTraceString(throwable)}"
        // Create the logger lazily, once, under the lock
        val l = logger ?: synchronized(lock) {
            logger ?: createLogger().also { logger = it }
        }
        // Every level is written as warning, with the real level carried in the text; nothing is
        // written while creation keeps failing.
        l?.warning(formattedMessage)
    }
}
