package app.analytics

/**
 * The Segment client as the security checkup's view model reaches it: `analytics.client()`.
 */
class SegmentTracker(provider: AnalyticsProvider) {
    val analytics = Client(provider)

    class Client(private val provider: AnalyticsProvider) {
        fun client() = provider.client
    }
}
