package app.analytics

import com.segment.analytics.Properties

/** Event properties filled value first, then its key. */
class AnalyticsParams : Properties() {
    fun put(value: Any?, key: String): AnalyticsParams = apply { putValue(key, value) }
}
