package promotion

import app.prefs.NpPreferences

/**
 * What the security checkup promotion on Home stores: "mitaLinAlertCount" (0 shows it for the
 * first time, above 10 for the last time, anything else not at all; -1 once it was dismissed or
 * taken) and "mitaLinRemindLater" (set by its Later button). MitaLinPromotion reads it as its
 * checkup repository; MainViewModel marks each start.
 */
class PromotionManager(val preferences: NpPreferences) {
    enum class MitaLinAlertState { NOT_SHOWING, SHOWING_FOR_FIRST_TIME, SHOWING_FOR_LAST_TIME }

    fun setAlertCount(count: Int) = preferences.putInt(count, "mitaLinAlertCount")

    fun setRemindLater(remindLater: Boolean) = preferences.putBoolean("mitaLinRemindLater", remindLater)

    /**
     * After Later, each start counts once until the count passes 10 and the promotion shows for
     * the last time; a dismissed or taken promotion (-1) is not counted. Reset starts over.
     */
    fun checkAndMarkSeen(reset: Boolean) {
        val count = preferences.getIntOrZero("mitaLinAlertCount")
        when {
            reset -> setAlertCount(0)
            count >= 0 && preferences.getBooleanOrFalse("mitaLinRemindLater") -> setAlertCount(count + 1)
        }
    }
}
