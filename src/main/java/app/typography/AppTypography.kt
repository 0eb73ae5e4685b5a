package app.typography

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's text styles, read by every screen through [LocalAppTypography].
 */
data class AppTypography(
    val body: BodyStyles = BodyStyles(),
    val title: TitleStyles = TitleStyles(),
    val heading: HeadingStyles = HeadingStyles(),
    val caption: CaptionStyles = CaptionStyles(),
    val label: LabelStyles = LabelStyles(),
)

data class BodyStyles(
    val regular: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp),
    val large: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 26.sp),
    val small: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    val medium: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium),
    val emphasized: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold),
    val bold: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold),
)

data class TitleStyles(
    val medium: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight.SemiBold),
    val large: TextStyle = TextStyle(fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.SemiBold),
)

data class HeadingStyles(
    val small: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold),
)

data class CaptionStyles(
    val regular: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
)

data class LabelStyles(
    val large: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold),
)

val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
