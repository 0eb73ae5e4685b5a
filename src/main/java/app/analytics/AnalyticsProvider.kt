package app.analytics

import Lb.b_2
import app.di.BaseApplication
import app.prefs.NpPreferences
import logging.Logger2

internal class AnalyticsProvider(
    val application: BaseApplication,
    val preferences: NpPreferences
) {
    /**
     * The client is built on first access.
     */
    private val clientLazy = lazy(AnalyticsInitializer(this))

    init {
        AnalyticsPrefListener(this).let {
            // syncOptOut reads client, so the client is built during construction, before the
            // listener is registered.
            syncOptOut()
            preferences.prefs.registerOnSharedPreferenceChangeListener(it)
        }
    }

    // Mirrors the "analyticsEnabled" setting into the client's stored opt-out flag.
    fun syncOptOut() {
        // Defaults to enabled, so opt-out stays false when the setting was never stored.
        preferences.prefs.getBoolean("analyticsEnabled", true).let { enabled ->
            client.u.a.edit()
                .putBoolean("opt-out", !enabled)
                .apply()
            Logger2.logVerbose("taganalytics", "adjustOptOut: ${!enabled}")
        }
    }

    val client: b_2
        get() = clientLazy.value
}
