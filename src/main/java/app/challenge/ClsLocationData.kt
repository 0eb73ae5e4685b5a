/*
 * Holds a latitude and longitude pair that, as a data class, compares by value.
 */
package app.challenge

data class ClsLocationData(
    val latitude: Double,
    val longitude: Double,
)
