/*
 * Three button variants size their modifier through sizedModifier, pass it with the text argument
 * and the kind "button" to MiscUtils.withResourceName, and let ButtonContent lay out the size,
 * optional icon and content. The text argument is never drawn; the visible label comes from
 * content. OutlinedButton skips sizing and wraps an IconButton whose content color is replaced by
 * a tint.
 */
package app.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.util.TestTags as MiscUtils
import app.theme.colors.LocalAppColors
import ui.shapes.LocalAppShapes
import androidx.compose.material.ButtonDefaults as MaterialButtonDefaults

/**
 * Filled button without elevation; sizing is applied before tagging, so withResourceName receives
 * the sized modifier.
 */
@Composable
fun ButtonWithSize(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Large,
    shape: Shape = LocalAppShapes.current.medium,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.contentPadding,
    icon: (@Composable () -> Unit)? = null,
    text: String,
    content: @Composable () -> Unit)
{
    val m = sizedModifier(modifier, size)
    Button(
        onClick = onClick,
        modifier = MiscUtils.withResourceName(m, text, "button"),
        enabled = enabled,
        elevation = null,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding
    ) {
        ButtonContent(size, icon, content)
    }
}

/**
 * There is no size parameter, so the caller's modifier goes to withResourceName unchanged and
 * IconButton keeps its own default size.
 */
@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    tint: Color? = LocalAppColors.current.icon.primary,
    text: String,
    content: @Composable () -> Unit,
)
{
    IconButton(
        onClick = onClick,
        modifier = MiscUtils.withResourceName(modifier, text, "button"),
        enabled = enabled,
        interactionSource = interactionSource
    ) {
        // A null tint falls back to the enclosing LocalContentColor, so content inherits the
        // surrounding color.
        CompositionLocalProvider(LocalContentColor provides (tint ?: LocalContentColor.current), content = content)
    }
}

/**
 * Unlike the other sized variants, size has no default; the default border uses Material's
 * outlined width in the theme's primary border color.
 */
@Composable
fun ButtonWithBorder(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize,
    shape: Shape = LocalAppShapes.current.medium,
    border: BorderStroke = BorderStroke(MaterialButtonDefaults.OutlinedBorderSize, LocalAppColors.current.border.primary),
    colors: ButtonColors = MaterialButtonDefaults.outlinedButtonColors(
        backgroundColor = Color.Transparent,
        contentColor = LocalAppColors.current.typography.primary,
        disabledContentColor = LocalAppColors.current.typography.disabled
    ),
    contentPadding: PaddingValues = ButtonDefaults.contentPadding,
    text: String,
    content: @Composable () -> Unit,)
{
    val m = sizedModifier(modifier, size)
    Button(
        onClick = onClick,
        modifier = MiscUtils.withResourceName(m, text, "button"),
        enabled = enabled,
        elevation = null,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding
    ) {
        // The icon slot is always null because this variant takes no icon.
        ButtonContent(size, null, content)
    }
}

/**
 * The only sized variant that accepts an interactionSource; it never draws a border.
 */
@Composable
fun ButtonWithShape(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Large,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = LocalAppShapes.current.medium,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.contentPadding,
    icon: (@Composable () -> Unit)? = null,
    text: String,
    content: @Composable () -> Unit)
{
    val m = sizedModifier(modifier, size)

    TextButton(
        onClick = onClick,
        modifier = MiscUtils.withResourceName(m, text, "button"),
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = null,
        shape = shape,
        border = null,
        colors = colors,
        contentPadding = contentPadding
    ) {
        ButtonContent(size, icon, content)
    }
}

fun sizedModifier(modifier: Modifier, size: ButtonSize): Modifier {
    // Only Large stretches to the parent's full width; other sizes keep their content width above
    // the minimums below.
    val button = modifier.then(if (size === ButtonSize.Large) Modifier.fillMaxWidth() else Modifier)
    // Button height for each size, by ordinal
    val height = when (size.ordinal) {
        // For example, a size with ordinal 2 takes the second branch and gets a 48.dp minimum
        // height; reordering ButtonSize changes this mapping, and an ordinal of 5 or more throws.
        0 -> 36.dp
        1, 2 -> 48.dp
        3, 4 -> 56.dp
        else -> throw NoWhenBranchMatchedException()
    }
    // defaultMinSize sets only minimums the incoming constraints leave unset, so a fixed size
    // earlier in the caller's modifier overrides them.
    return button.defaultMinSize(minWidth = ButtonDefaults.width(size), minHeight = height)
}
