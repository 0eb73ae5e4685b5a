/*
 * Checks that ReviewManager emits a RequestInAppReview event on its events flow while
 * "review_count" allows it, and emits nothing once the count is set to -1.
 */
package reviews

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.prefs.NpPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A review is asked for until the user has reviewed or declined for good ("review_count" -1). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewManagerTest {
    /**
     * Real shared preferences from Robolectric's application, so the manager reads the value the
     * test writes.
     */
    private val preferences = NpPreferences(ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("np", 0))
    private val manager = ReviewManager(preferences)

    /**
     * Waits at most 500 ms for the next event and gives null when none comes, which is how the
     * absence of a request is detected.
     */
    private fun nextEvent() = runBlocking { withTimeoutOrNull(500) { manager.events.first() } }

    @Test
    fun asksForTheInAppReviewUntilReviewedOrDeclined() {
        manager.requestReview(ReviewManager.Mode.DIALOG)
        assertEquals(ReviewManager.Event.RequestInAppReview, nextEvent())

        // The value comes first and the key second.
        preferences.putInt(-1, "review_count")
        manager.requestReview(ReviewManager.Mode.DIALOG)
        assertNull(nextEvent())
    }
}
