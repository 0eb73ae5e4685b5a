package app.typography

import androidx.compose.ui.text.TextStyle as H_2

/**
 * Small has no Strong variant, unlike large and medium.
 */
interface BodyTypography {
    val large: H_2
    val largeStrong: H_2
    val medium: H_2
    val mediumStrong: H_2
    val small: H_2
    val regular: H_2 get() = large
    val title: H_2 get() = large
    val bold: H_2 get() = largeStrong
    val emphasized: H_2 get() = largeStrong
    val strong: H_2 get() = largeStrong
    val heading: H_2 get() = largeStrong
    val body: H_2 get() = medium
    val compact: H_2 get() = medium
    val button: H_2 get() = mediumStrong
    val caption: H_2 get() = small
}
