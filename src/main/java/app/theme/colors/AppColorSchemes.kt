/*
 * Defines the app's colour sets. AppColors holds a dark flag and four colour groups, and
 * AppColorSchemes builds a new light or dark set on each call. The many role-named properties are
 * getters that each return one of the four stored groups, so several names reach the same object.
 * LocalAppColors carries one set down the composition and falls back to a new light set where no
 * theme provides one. AppTheme picks light or dark, provides it, and also maps the same groups
 * onto Material's colours.
 */
package app.theme.colors

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's colours: the design system's four groups. Screens name a group by the role they use
 * it for; each role is one of the four.
 */
data class AppColors(
    val isDark: Boolean,
    val typographyColors: LpaTypographyColors,
    val surfaceColors: LpaSurfaceColors,
    val interactiveColors: LpaInteractiveColors,
    val shadeColors: LpaShadeColors,
) {
    /**
     * Ten names read the text group, from text down to status. For any set c, c.text === c.icon,
     * because each getter returns the one stored typographyColors.
     */
    val text get() = typographyColors
    val typography get() = typographyColors
    val textStyles get() = typographyColors
    val content get() = typographyColors
    val foreground get() = typographyColors
    val elements get() = typographyColors
    val icon get() = typographyColors
    val icons get() = typographyColors
    val iconColors get() = typographyColors
    val status get() = typographyColors
    /**
     * Three names (surface, background and palette) read the surface group. AppTheme takes
     * Material's background and surface from surface.primary.
     */
    val surface get() = surfaceColors
    val background get() = surfaceColors
    val palette get() = surfaceColors
    /**
     * Six names read the interactive group. AppTheme reaches it through accent when it fills
     * Material's primary, secondary and tertiary slots.
     */
    val accent get() = interactiveColors
    val brand get() = interactiveColors
    val primary get() = interactiveColors
    val interactive get() = interactiveColors
    val indicator get() = interactiveColors
    val stateColors get() = interactiveColors
    /**
     * Three names (border, outline and qrCard) read the shade group. Material 3's outline and
     * outlineVariant both come from border.neutral300.
     */
    val border get() = shadeColors
    val outline get() = shadeColors
    val qrCard get() = shadeColors

    /** The text colours of the light and of the dark scheme, whichever one is shown. */
    val light get() = AppColorSchemes.light().typographyColors
    /**
     * Like light, each read of dark builds a whole new dark set and keeps only its text group. So
     * AppColorSchemes.light().dark.primary is 0xFFF2F3F5 whichever set it is read from, and every
     * read allocates again.
     */
    val dark get() = AppColorSchemes.dark().typographyColors
}

/** The light and the dark colours. In the dark one the neutral shades run from dark to light. */
object AppColorSchemes {
    /**
     * Builds a new AppColors on every call, with no caching. Because AppColors is a data class,
     * two results still compare equal. This is also the set that LocalAppColors gives to readers
     * outside any theme.
     */
    fun light() = AppColors(
        isDark = false,
        typographyColors = LpaTypographyColors(
            primary = Color(0xFF1D2433), secondary = Color(0xFF5C6270), tertiary = Color(0xFF8A8F99),
            button = Color(0xFFFFFFFF), disabled = Color(0xFFA3A7B0), inverted = Color(0xFFFFFFFF),
            interactive = Color(0xFF1B6DD6), success = Color(0xFF1E7B45), danger = Color(0xFFC62828),
        ),
        surfaceColors = LpaSurfaceColors(
            primary = Color(0xFFFFFFFF), secondary = Color(0xFFF3F4F6), inverted = Color(0xFF1D2433),
            brandPrimary = Color(0xFF1B6DD6), infoPrimary = Color(0xFF1B6DD6), infoSecondary = Color(0xFFE3EEFC),
            successPrimary = Color(0xFF1E7B45), successSecondary = Color(0xFFE3F4EA),
            warningPrimary = Color(0xFFB26A00), warningSecondary = Color(0xFFFFF3E0),
            dangerPrimary = Color(0xFFC62828), dangerSecondary = Color(0xFFFDECEA), neutralPrimary = Color(0xFFD5D8DE),
        ),
        interactiveColors = LpaInteractiveColors(
            primaryDefault = Color(0xFF1B6DD6), successDefault = Color(0xFF1E7B45),
            infoDefault = Color(0xFF1B6DD6), disabled = Color(0xFFA3A7B0),
        ),
        shadeColors = LpaShadeColors(
            neutral0 = Color(0xFFFFFFFF), neutral100 = Color(0xFFF3F4F6), neutral300 = Color(0xFFD5D8DE),
            neutral600 = Color(0xFF8A8F99), neutral700 = Color(0xFF5C6270), neutral900 = Color(0xFF1D2433),
            blue300 = Color(0xFF8DB8F0), blue900 = Color(0xFF0D3C7A), green700 = Color(0xFF1E7B45),
            purple800 = Color(0xFF5B2C8F),
        ),
    )

    /**
     * Mirrors light() with isDark true, which AppTheme passes to Material as isLight false. The
     * neutral scale is swapped: neutral0 is 0xFF1B1E24 and neutral900 is 0xFFF2F3F5, where light()
     * has 0xFFFFFFFF and 0xFF1D2433. Some values match light(), such as tertiary text and
     * neutral600 at 0xFF8A8F99, and button text at 0xFFFFFFFF.
     */
    fun dark() = AppColors(
        isDark = true,
        typographyColors = LpaTypographyColors(
            primary = Color(0xFFF2F3F5), secondary = Color(0xFFB3B7C0), tertiary = Color(0xFF8A8F99),
            button = Color(0xFFFFFFFF), disabled = Color(0xFF6B707A), inverted = Color(0xFF1D2433),
            interactive = Color(0xFF6AA8F7), success = Color(0xFF5CC98A), danger = Color(0xFFEF5350),
        ),
        surfaceColors = LpaSurfaceColors(
            primary = Color(0xFF1B1E24), secondary = Color(0xFF262A31), inverted = Color(0xFFF2F3F5),
            brandPrimary = Color(0xFF6AA8F7), infoPrimary = Color(0xFF6AA8F7), infoSecondary = Color(0xFF1E2F47),
            successPrimary = Color(0xFF5CC98A), successSecondary = Color(0xFF1C3326),
            warningPrimary = Color(0xFFFFB74D), warningSecondary = Color(0xFF3A2C14),
            dangerPrimary = Color(0xFFEF5350), dangerSecondary = Color(0xFF3D1C1C), neutralPrimary = Color(0xFF3A3F48),
        ),
        interactiveColors = LpaInteractiveColors(
            primaryDefault = Color(0xFF6AA8F7), successDefault = Color(0xFF5CC98A),
            infoDefault = Color(0xFF6AA8F7), disabled = Color(0xFF6B707A),
        ),
        shadeColors = LpaShadeColors(
            neutral0 = Color(0xFF1B1E24), neutral100 = Color(0xFF262A31), neutral300 = Color(0xFF3A3F48),
            neutral600 = Color(0xFF8A8F99), neutral700 = Color(0xFFB3B7C0), neutral900 = Color(0xFFF2F3F5),
            blue300 = Color(0xFF34507A), blue900 = Color(0xFFC5D8F5), green700 = Color(0xFF5CC98A),
            purple800 = Color(0xFFC9A7F0),
        ),
    )
}

/** Without a theme around them (see app.theme.AppTheme), readers get the light colours. */
val LocalAppColors = staticCompositionLocalOf { AppColorSchemes.light() }

/** The same colours under the name some screens import. */
val LocalColors = LocalAppColors

/** The same colours under the name the unsupported-accounts row imports. */
val ColorsTheme = LocalAppColors
