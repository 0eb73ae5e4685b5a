package app.common

import com.segment.analytics.Properties

/**
 * Builds the event properties of trackers that send a single value.
 */
object AnalyticsParamsFactory {
    fun create(key: String, value: Any?): Properties = Properties().putValue(key, value)
}
