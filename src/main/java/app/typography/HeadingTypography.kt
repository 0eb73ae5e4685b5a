package app.typography

import androidx.compose.ui.text.TextStyle as H_2

/**
 * Heading is the only group with an xlarge size.
 */
interface HeadingTypography {
    val large: H_2
    val medium: H_2
    val small: H_2
    val xlarge: H_2
    val regular: H_2 get() = medium
    val custom: H_2 get() = xlarge
    val caption: H_2 get() = small
    val compact: H_2 get() = small
}
