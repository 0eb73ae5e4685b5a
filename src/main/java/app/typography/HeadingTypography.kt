package app.typography

import E1.H_2

/**
 * Heading is the only group with an xlarge size.
 */
interface HeadingTypography {
    val large: H_2
    val medium: H_2
    val small: H_2
    val xlarge: H_2
}
