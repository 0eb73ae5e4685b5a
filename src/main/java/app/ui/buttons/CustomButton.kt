package app.ui.buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.colors.LocalAppColors
import app.util.withResourceName

/**
 * A text button (the button set's ButtonWithShape, medium size) with its label laid out in a row,
 * tagged with the caller's whole tag.
 */
@Composable
fun CustomButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tag: String? = null,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    content: @Composable RowScope.() -> Unit,
) {
    ButtonWithShape(
        onClick = onClick,
        modifier = modifier.withResourceName(tag, null),
        enabled = enabled,
        size = ButtonSize.Medium,
        colors = colors,
        text = "",
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, content = content)
    }
}

/** A text button of an alert dialog's button row, in the app's text colours. */
@Composable
fun LpaAlertDialogButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    testTag: String? = null,
    content: @Composable RowScope.() -> Unit,
) = CustomButton(onClick, modifier, enabled, testTag, ButtonDefaults.contentColors(LocalAppColors.current.text.primary), content)

/** A filled button (the button set's ButtonWithSize, large) with an optional icon and its content in a row. */
@Composable
fun LpaButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    icon: (@Composable () -> Unit)? = null,
    testTag: String?,
    content: @Composable RowScope.() -> Unit,
) = ButtonWithSize(onClick, modifier.withResourceName(testTag, null), enabled, colors = colors, icon = icon, text = "") {
    Row(verticalAlignment = Alignment.CenterVertically, content = content)
}
