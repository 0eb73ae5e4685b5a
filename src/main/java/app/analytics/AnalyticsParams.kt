package app.analytics

import com.segment.analytics.Properties

/** Event properties filled value first, then its key. */
class AnalyticsParams : Properties() {
    fun put(value: Any?, key: String): AnalyticsParams = apply { putValue(key, value) }

    /** put under the name the event builders call; unlike put it never meets Map.put(key, value). */
    fun add(value: Any?, key: String): AnalyticsParams = put(value, key)
}
