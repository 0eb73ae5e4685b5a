package app.typography

import androidx.compose.ui.text.TextStyle as H_2

/**
 * Only a medium size exists, in plain and Strong forms.
 */
interface CaptionTypography {
    val medium: H_2
    val mediumStrong: H_2
    val regular: H_2 get() = medium
    val custom: H_2 get() = mediumStrong
}
