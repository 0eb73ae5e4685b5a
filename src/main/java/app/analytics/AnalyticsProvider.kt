package app.analytics

import android.app.Application
import app.prefs.NpPreferences
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import com.segment.analytics.Properties
import java.net.HttpURLConnection
import logging.Logger2

class AnalyticsProvider(
    val application: Application,
    val preferences: NpPreferences
) {
    /**
     * The Segment client is built on first access. Its two hosts (event upload and project
     * settings) are settings, so runs and tests can point them at this machine.
     */
    private val clientLazy = lazy {
        Analytics.Builder(application, "YOUR_SEGMENT_WRITE_KEY")
            .defaultApiHost(preferences.getString("analyticsApiHost", "api.segment.io/v1"))
            .connectionFactory(object : ConnectionFactory() {
                override fun projectSettings(writeKey: String): HttpURLConnection = openConnection(
                    preferences.getString("analyticsSettingsUrl", "https://cdn-settings.segment.com/v1/projects/") +
                        writeKey + "/settings"
                )
            })
            .build()
    }

    // Held here because the preferences keep their change listeners only weakly.
    private val prefListener = AnalyticsPrefListener(this)

    init {
        prefListener.let {
            // syncOptOut reads client, so the client is built during construction, before the
            // listener is registered.
            syncOptOut()
            preferences.rawPreferences.registerOnSharedPreferenceChangeListener(it)
        }
    }

    // Mirrors the "analyticsEnabled" setting into the client's stored opt-out flag.
    fun syncOptOut() {
        // Defaults to enabled, so opt-out stays false when the setting was never stored.
        preferences.rawPreferences.getBoolean("analyticsEnabled", true).let { enabled ->
            client.optOut(!enabled)
            Logger2.logVerbose("taganalytics", "adjustOptOut: ${!enabled}")
        }
    }

    val client: Analytics
        get() = clientLazy.value

    /** The promotions on Home log their events through the tracker. */
    fun tracker(): AnalyticsProvider = this

    fun logEvent(name: String, properties: Properties?) {
        client.track(name, properties)
    }
}
