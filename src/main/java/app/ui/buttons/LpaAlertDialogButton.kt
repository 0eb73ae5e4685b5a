package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.colors.LocalAppColors
import app.util.withResourceName

/**
 * A text button of an alert dialog's button row, in the app's text colours.
 */
@Composable
fun LpaAlertDialogButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    testTag: String? = null,
    content: @Composable RowScope.() -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier.withResourceName(testTag, null),
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(
            contentColor = LocalAppColors.current.text.primary,
            disabledContentColor = LocalAppColors.current.text.disabled,
        ),
        content = content,
    )
}
