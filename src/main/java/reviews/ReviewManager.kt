package reviews

import app.prefs.NpPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Asks for a store review. "review_count" -1 means the user reviewed or declined for good (the
 * in-app review shown, the store opened from the review notification or its "never" button):
 * nothing is asked again. MainActivity collects [events] and runs Play's in-app review flow.
 */
class ReviewManager(val preferences: NpPreferences) {

    enum class Mode { DIALOG }

    sealed interface Event {
        data object RequestInAppReview : Event
    }

    /** Unlimited, so a request made while no activity collects waits for the next one. */
    private val eventChannel = Channel<Event>(Channel.UNLIMITED)
    val events = eventChannel.receiveAsFlow()

    fun requestReview(mode: Mode) {
        if (preferences.sharedPreferences.getInt("review_count", 0) == -1) return
        when (mode) {
            Mode.DIALOG -> eventChannel.trySend(Event.RequestInAppReview)
        }
    }
}
