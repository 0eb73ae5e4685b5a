package app.typography

import E1.H_2

/**
 * Only two sizes; there is no small button style.
 */
interface ButtonTypography {
    val large: H_2
    val medium: H_2
}
