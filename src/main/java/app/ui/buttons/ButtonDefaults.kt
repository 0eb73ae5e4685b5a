package app.ui.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonColors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import androidx.compose.material.ButtonDefaults as MaterialButtonDefaults
import androidx.compose.material3.LocalContentColor as Material3ContentColor
import androidx.compose.material3.ProvideTextStyle as ProvideMaterial3TextStyle

/**
 * The button set's sizes. sizedModifier gives each its minimum height by ordinal (36dp, 48dp,
 * 48dp, 56dp, 56dp); only Large stretches to the full width.
 */
enum class ButtonSize { Medium, Large, LargeWrapContent, ExtraLarge, ExtraLargeWrapContent }

/** The button set's colours, padding and minimum width, in the app's colours. */
object ButtonDefaults {
    val contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)

    fun width(size: ButtonSize): Dp = if (size == ButtonSize.Medium) 64.dp else 88.dp

    @Composable
    fun buttonColors(): ButtonColors = LocalAppColors.current.let {
        MaterialButtonDefaults.buttonColors(
            backgroundColor = it.interactive.primary,
            contentColor = it.typography.button,
            disabledBackgroundColor = it.interactive.disabled,
            disabledContentColor = it.typography.button,
        )
    }

    @Composable
    fun textButtonColors(): ButtonColors = contentColors(LocalAppColors.current.typography.interactive)

    /** A button with no container of its own, its label in contentColor. */
    @Composable
    fun contentColors(contentColor: Color): ButtonColors = MaterialButtonDefaults.textButtonColors(
        contentColor = contentColor,
        disabledContentColor = LocalAppColors.current.typography.disabled,
    )
}

/** A filled button's colours by role: its content and its container. */
object ButtonTokens {
    @Composable
    fun buttonColors(content: Color, container: Color): ButtonColors =
        MaterialButtonDefaults.buttonColors(backgroundColor = container, contentColor = content)
}

/**
 * A button's label: the icon, if any, 8dp before the content, in the button's text style for its
 * size and in the content colour the button gives (for Material 3 text too).
 */
@Composable
fun ButtonContent(size: ButtonSize, icon: (@Composable () -> Unit)?, content: @Composable () -> Unit) {
    val typography = LocalAppTypography.current.button
    val style = if (size == ButtonSize.Medium) typography.medium else typography.large
    CompositionLocalProvider(Material3ContentColor provides LocalContentColor.current) {
        ProvideTextStyle(style) {
            ProvideMaterial3TextStyle(style) {
                if (icon != null) {
                    icon()
                    Spacer(Modifier.width(8.dp))
                }
                content()
            }
        }
    }
}

/** A filled button's colours with the given container and the app's button text. */
@Composable
fun lpaButtonColors(color: Color): ButtonColors = ButtonTokens.buttonColors(LocalAppColors.current.typography.button, color)
