package app.typography

import androidx.compose.ui.text.TextStyle as H_2

/**
 * Named by use rather than by size, unlike the other groups.
 */
interface CustomTypography {
    val bottomBarCaption: H_2
    val clsTimer: H_2
    val hiddenCode: H_2
    val issuer: H_2
    val revealedCode: H_2
    val regular: H_2 get() = revealedCode
    val obscured: H_2 get() = hiddenCode
}
