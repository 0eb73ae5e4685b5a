/*
 * Wraps one SharedPreferences as a KeyValueStore with typed getters and setters. On construction
 * it writes a version marker and converts a string cloud-sync flag to a boolean. Every write goes
 * through apply. Enum values are stored by name and read back with valueOf, and
 * getEnumPreferenceFlow turns change callbacks into a Flow.
 */
package app.prefs

import android.content.SharedPreferences
import app.prefs2.KeyValueStore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class NpPreferences (val prefs: SharedPreferences) : KeyValueStore {
    val rawPreferences: SharedPreferences get() = prefs

    init {
        // Runs at each construction but writes only when the key is absent, so an existing version
        // is kept.
        if (!prefs.contains("version")) {
            prefs.edit().putInt("version", 1).apply()
        }
        // prefs.all keeps each value's stored type, so this matches only when the flag was saved
        // as the string "1". It is then replaced by Boolean true, after which the check no longer
        // matches.
        if (prefs.all["cloud_sync_enabled"] == "1") {
            prefs.edit().putBoolean("cloud_sync_enabled", true).apply()
        }
    }

    override fun contains(key: String) = prefs.contains(key)

    /**
     * An absent key yields an empty string.
     */
    override fun get(key: String) = getString(key, "")

    override fun put(key: String, value: String) = putString(key, value)

    override fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * The value comes before the key here and in putLong, unlike putString and putBoolean.
     */
    fun putInt(value: Int, key: String) {
        prefs.edit().putInt(key, value).apply()
    }

    fun putLong(value: Long, key: String) {
        prefs.edit().putLong(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * A null value goes to putString, which SharedPreferences treats as removing the key, so a
     * later getEnumPreference returns its default.
     */
    fun <T : Enum<T>> putEnum(key: String, value: T?) {
        prefs.edit().putString(key, value?.name).apply()
    }

    fun isScreenshotsAllowed(): Boolean {
        return prefs.getBoolean(
            ALLOW_SCREENSHOTS_KEY,
            "release" == "internalRelease"
        )
    }

    fun setScreenshotsAllowed(allowed: Boolean) {
        putBoolean(ALLOW_SCREENSHOTS_KEY, allowed)
    }

    fun getStringOrNull(key: String): String? = prefs.getString(key, null)

    fun getBooleanOrFalse(key: String): Boolean = prefs.getBoolean(key, false)

    fun getIntOrZero(key: String): Int = prefs.getInt(key, 0)

    fun getLongOrZero(key: String): Long = prefs.getLong(key, 0L)

    fun getString(key: String, defValue: String): String {
        return prefs.getString(key, defValue)!!
    }

    /**
     * A missing key returns default. A stored name that no constant matches makes valueOf throw,
     * and runCatching maps that to default too; for example, a stored "OLD" for an enum without
     * OLD gives default.
     */
    fun <T : Enum<T>> getEnumPreference(key: String, clazz: KClass<T>, default: T?): T? {
        val value = prefs.getString(key, null) ?: return default

        return runCatching {
            java.lang.Enum.valueOf(clazz.java, value)
        }.getOrDefault(default)
    }

    /**
     * Emits the current value at once, then again after each change to this key; the listener is
     * removed when collection stops.
     */
    fun <T : Enum<T>> getEnumPreferenceFlow(key: String, clazz: KClass<T>, default: T?): Flow<T?> = callbackFlow {
        fun ProducerScope<T?>.send2() {
            this.trySend(getEnumPreference(key, clazz, default))
        }

        send2()

        // Changes to other keys are ignored. Android can also pass a null key when the file is
        // cleared, and null fails the same test.
        val changeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->

            if (changedKey != key) return@OnSharedPreferenceChangeListener

            // The callback runs outside the coroutine, so sending goes through a launch in the
            // producer scope. trySend does not suspend, and its result is ignored.
            launch {
                this@callbackFlow.send2()
            }
        }

        // SharedPreferences holds listeners only weakly. The awaitClose lambda still references
        // changeListener, which keeps it reachable while the flow is collected.
        prefs.registerOnSharedPreferenceChangeListener(changeListener)

        awaitClose {
            prefs.unregisterOnSharedPreferenceChangeListener(changeListener)
        }
    }

    /** The preferences file itself, for callers that read keys without a member here. */
    val sharedPreferences: SharedPreferences get() = prefs

    /** Whether the start still checks for a rooted device; cleared once the check has run. */
    var showRootDialog: Boolean
        get() = prefs.getBoolean("showRootDialog", true)
        set(value) = putBoolean("showRootDialog", value)

    /** Set when the onboarding tutorial was finished; the start shows it until then. */
    var tutorialSeen: Boolean
        get() = prefs.getBoolean("tutorialSeen", false)
        set(value) = putBoolean("tutorialSeen", value)

    /** Set once the notification-permission screen was answered. */
    val grantNotificationScreenSeen: Boolean
        get() = prefs.getBoolean("grantNotificationScreenSeen", false)

    /** Set once the watch promotion was left by back or by its settings button. */
    val watchPromotionScreenSeen: Boolean
        get() = prefs.getBoolean("watchPromotionScreenSeen", false)

    companion object {
        private const val ALLOW_SCREENSHOTS_KEY = "screenshotsAllowed"
    }
}
