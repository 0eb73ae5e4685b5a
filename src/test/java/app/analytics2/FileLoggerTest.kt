package app.analytics2

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.BaseApplication
import app.prefs.NpPreferences
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import totp.PreferenceTimeProvider
import java.io.File

@RunWith(AndroidJUnit4::class)
class FileLoggerTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val prefs = NpPreferences(app.getSharedPreferences("log", 0))
    private val fileLogger = FileLogger(app, PreferenceTimeProvider(prefs)) { error("no Crashlytics in this test") }

    private fun log(i: Int) = File(app.cacheDir, "lpa_log.txt.$i")

    @Test
    fun linesReachTheFileAndRollOverIntoFourOlderFiles() {
        Logger2.sinks += fileLogger
        try {
            Logger2.logInfo("tagtest", "hello")
            Logger2.logDebug("dropped")
            assertTrue(log(0).readText().matches(Regex("\\d{4}-\\d\\d-\\d\\d [\\d:.]+ - info - tagtest - hello\n")))

            val line = "x".repeat(1000)
            repeat(1100) { Logger2.logVerbose("tagtest", line) }
            (0..4).forEach { assertTrue(log(it).exists() && log(it).length() <= 201_100) }
            assertFalse(log(5).exists())

            fileLogger.clearLogFiles()
            assertFalse(log(1).exists())
            Logger2.logInfo("tagtest", "again")
            assertEquals(1, log(0).readLines().size)
        } finally {
            Logger2.sinks -= fileLogger
        }
    }
}
