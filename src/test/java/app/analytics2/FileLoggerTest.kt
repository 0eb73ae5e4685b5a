package app.analytics2

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.BaseApplication
import com.google.firebase.FirebaseApp
import logging.Logger2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

@RunWith(AndroidJUnit4::class)
class FileLoggerTest {
    // The application's own sinks, added to Logger2 by its onCreate.
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val fileLogger = Logger2.sinks.filterIsInstance<FileLogger>().single { it.context === app }

    init {
        // Sinks of earlier tests' applications outlive them in this process and share the
        // "FileLogger" java.util.logging logger; only this application's stay.
        Logger2.sinks.removeIf { it is FileLogger && it.context !== app }
    }

    private fun log(i: Int) = File(app.cacheDir, "lpa_log.txt.$i")

    @After
    fun finish() {
        Logger2.sinks.removeIf { it is FileLogger || it is CrashlyticsLogger }
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun linesReachTheFileAndRollOverIntoFourOlderFiles() {
        // What the application's start logged is left out.
        val before = log(0).takeIf { it.exists() }?.length()?.toInt() ?: 0
        Logger2.logInfo("tagtest", "hello")
        Logger2.logDebug("dropped")
        assertTrue(log(0).readText().substring(before).matches(Regex("\\d{4}-\\d\\d-\\d\\d [\\d:.]+ - info - tagtest - hello\n")))

        val line = "x".repeat(1000)
        repeat(1100) { Logger2.logVerbose("tagtest", line) }
        (0..4).forEach { assertTrue(log(it).exists() && log(it).length() <= 201_100) }
        assertFalse(log(5).exists())

        fileLogger.clearLogFiles()
        assertFalse(log(1).exists())
        Logger2.logInfo("tagtest", "again")
        assertEquals(1, log(0).readLines().size)
    }
}
