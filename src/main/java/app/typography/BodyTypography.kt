package app.typography

import E1.H_2

/**
 * Small has no Strong variant, unlike large and medium.
 */
interface BodyTypography {
    val large: H_2
    val largeStrong: H_2
    val medium: H_2
    val mediumStrong: H_2
    val small: H_2
}
