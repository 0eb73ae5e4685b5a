package app.analytics

/**
 * The Segment client as the security checkup's view model reaches it.
 */
class SegmentTracker(val analytics: AnalyticsProvider)
