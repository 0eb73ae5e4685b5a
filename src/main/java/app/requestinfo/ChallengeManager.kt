package app.requestinfo

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.prefs.NpPreferences
import app.wear.challenge.OngoingChallengeNotificationForWatchRepository
import java.text.DateFormat
import kotlinx.coroutines.CoroutineScope
import notification.PushNotificationManager
import totp.TimeProvider

/**
 * What the messaging service needs to take in a login push: the tokens already taken in, whether
 * the app is in front, and where a challenge is shown (the notification, the watches).
 */
class ChallengeManager(
    val context: Context,
    val requestRepository: RequestRepository,
    val appStateTracker: AppStateTracker,
    val clock: TimeProvider,
    val dateFormatter: DateFormat,
    val notificationManager: PushNotificationManager,
    val watchNotifier: OngoingChallengeNotificationForWatchRepository,
) {
    /** The last token taken in, set before its save finishes. */
    var lastRequestToken: String? = null

    /** The request token last taken in, kept across process restarts (FCM may deliver a push again). */
    class RequestRepository(private val preferences: NpPreferences, val scope: CoroutineScope) {
        fun isRequestKnown(token: String): Boolean = preferences.getStringOrNull("clsRequestToken") == token

        fun saveRequestToken(token: String) = preferences.putString("clsRequestToken", token)
    }

    /** The app is in front while the process lifecycle (ProcessLifecycleOwner) is at least started. */
    class AppStateTracker(private val processLifecycle: LifecycleOwner) {
        fun isInForeground(): Boolean = processLifecycle.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }
}
