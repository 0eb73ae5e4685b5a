/*
 * Wraps Material's RadioButton with theme colors and passes the modifier, the text argument and
 * "radio_button" to MiscUtils.withResourceName; the text is not drawn.
 */
package app.ui.buttons

import androidx.compose.material.ContentAlpha
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util.TestTags as MiscUtils
import app.theme.colors.LocalAppColors

/**
 * The disabled color is the unselected border color at ContentAlpha.disabled alpha.
 */
@Composable
fun RadioButton(
    selected: Boolean,
    modifier: Modifier,
    enabled: Boolean = true,
    colors: RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = LocalAppColors.current.interactive.primary,
        unselectedColor = LocalAppColors.current.border.primary,
        disabledColor = LocalAppColors.current.border.primary.copy(alpha = ContentAlpha.disabled)
    ),
    text: String)
{
    // With a null onClick the radio button ignores taps, so a parent must change selected.
    androidx.compose.material.RadioButton(
        selected = selected,
        onClick = null,
        modifier = MiscUtils.withResourceName(modifier, text, "radio_button"),
        enabled = enabled,
        colors = colors
    )
}
