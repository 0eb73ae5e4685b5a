/*
 * Makes app.analytics.AnalyticsParams usable from the tracking package by name.
 */
package tracking

typealias AnalyticsParams = app.analytics.AnalyticsParams
