/*
 * Mutable data class pairing a float reading with a Long timestamp.
 */
package app.data

data class DataPointAtTime(
        var time: Long,
        var dataPoint: Float
)
