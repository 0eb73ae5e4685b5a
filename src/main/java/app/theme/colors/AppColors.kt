package app.theme.colors

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's colour model, read by every screen through [LocalAppColors]. Each group holds the
 * roles its callers name.
 */
data class AppColors(
    val isDark: Boolean,
    val text: TextColors,
    val surface: SurfaceColors,
    val content: ContentColors,
    val background: BackgroundColors,
    val icon: IconColors,
    val border: BorderColors,
    val qrCard: QrCardColors = QrCardColors(background = Color(0xFFFFFFFF)),
) {
    /** Text colours under the name some screens use. */
    val typography: TextColors get() = text

    /** Text colours under the name the restore dialogs use. */
    val textStyles: TextColors get() = text
}

data class TextColors(
    val primary: Color,
    val secondary: Color,
    val disabled: Color,
    val link: Color,
    val success: Color,
    val letterIcon: Color,
    val critical: Color,
)

data class SurfaceColors(
    val primary: Color,
    val secondary: Color,
    val inverse: Color,
    val background: Color,
    val shadow: Color,
)

data class ContentColors(
    val primary: Color,
    val tertiary: Color,
    val infoPrimary: Color,
)

data class BackgroundColors(
    val primary: Color,
    val sheet: Color,
    val letterIcon: Color,
)

data class IconColors(
    val primary: Color,
    val secondary: Color,
    val success: Color,
)

/** The card under an exported QR code: white in both themes, so the code scans. */
data class QrCardColors(
    val background: Color,
)

data class BorderColors(
    val primary: Color,
    val secondary: Color,
)

fun lightAppColors() = AppColors(
    isDark = false,
    text = TextColors(
        primary = Color(0xFF1D2433),
        secondary = Color(0xFF5C6270),
        disabled = Color(0xFFA3A7B0),
        link = Color(0xFF1B6DD6),
        success = Color(0xFF1E7B45),
        letterIcon = Color(0xFF1D2433),
        critical = Color(0xFFC62828),
    ),
    surface = SurfaceColors(
        primary = Color(0xFFFFFFFF),
        secondary = Color(0xFFF3F4F6),
        inverse = Color(0xFF1D2433),
        background = Color(0xFFF7F8FA),
        shadow = Color(0xFF000000),
    ),
    content = ContentColors(primary = Color(0xFF1D2433), tertiary = Color(0xFF8A8F99), infoPrimary = Color(0xFFC5D8F5)),
    background = BackgroundColors(primary = Color(0xFFF7F8FA), sheet = Color(0xFFFFFFFF), letterIcon = Color(0xFFE6E8EC)),
    icon = IconColors(primary = Color(0xFF1D2433), secondary = Color(0xFF5C6270), success = Color(0xFF1E7B45)),
    border = BorderColors(primary = Color(0xFFD5D8DE), secondary = Color(0xFFE6E8EC)),
)

fun darkAppColors() = AppColors(
    isDark = true,
    text = TextColors(
        primary = Color(0xFFF2F3F5),
        secondary = Color(0xFFB3B7C0),
        disabled = Color(0xFF6B707A),
        link = Color(0xFF6AA8F7),
        success = Color(0xFF5CC98A),
        letterIcon = Color(0xFFF2F3F5),
        critical = Color(0xFFEF5350),
    ),
    surface = SurfaceColors(
        primary = Color(0xFF1B1E24),
        secondary = Color(0xFF262A31),
        inverse = Color(0xFFF2F3F5),
        background = Color(0xFF121418),
        shadow = Color(0xFF000000),
    ),
    content = ContentColors(primary = Color(0xFFF2F3F5), tertiary = Color(0xFF8A8F99), infoPrimary = Color(0xFF34507A)),
    background = BackgroundColors(primary = Color(0xFF121418), sheet = Color(0xFF1B1E24), letterIcon = Color(0xFF3A3F48)),
    icon = IconColors(primary = Color(0xFFF2F3F5), secondary = Color(0xFFB3B7C0), success = Color(0xFF5CC98A)),
    border = BorderColors(primary = Color(0xFF3A3F48), secondary = Color(0xFF2C3038)),
)

/**
 * Without a provider, readers get the light colours.
 */
val LocalAppColors = staticCompositionLocalOf { lightAppColors() }
