/*
 * Keeps Firebase Crashlytics and Firebase Analytics collection in step with the boolean
 * "analyticsEnabled" preference. Construction applies the stored value once, then registers
 * AnalyticsPrefsListener, built with this instance, on the raw shared preferences.
 */
package app.analytics2

import app.di.BaseApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger2
import app.prefs.NpPreferences

/**
 * Syncs the analytics preference to Firebase Crashlytics and Firebase Analytics collection.
 */
class CrashlyticsAnalyticsSync(application: BaseApplication, val preferences: NpPreferences) {
    /**
     * Construction fails with NullPointerException when the default FirebaseApp has no Crashlytics
     * component.
     */
    val crashlytics: FirebaseCrashlytics =
        FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(application)
    /**
     * Held in a field because SharedPreferences keeps registered listeners only weakly.
     */
    private val listener = AnalyticsPrefsListener(this)

    init {
        // Runs before registering, so collection matches the stored value even if it never
        // changes.
        updateCollectionEnabled()
        preferences.rawPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Applies the analytics preference to Crashlytics and Analytics data collection.
     */
    fun updateCollectionEnabled() {
        // A missing key counts as enabled.
        val enabled = preferences.rawPreferences.getBoolean("analyticsEnabled", true)
        crashlytics.setCrashlyticsCollectionEnabled(enabled)
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
        Logger2.logVerbose("taganalytics", "firebase enabled: $enabled")
    }
}
