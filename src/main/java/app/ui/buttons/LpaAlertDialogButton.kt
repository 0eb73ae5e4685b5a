package app.ui.buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.colors.LocalAppColors
import app.util.withResourceName

/**
 * A text button of an alert dialog's button row (the button set's ButtonWithShape), in the app's
 * text colours, tagged with the caller's whole testTag.
 */
@Composable
fun LpaAlertDialogButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    testTag: String? = null,
    content: @Composable RowScope.() -> Unit,
) {
    ButtonWithShape(
        onClick = onClick,
        modifier = modifier.withResourceName(testTag, null),
        enabled = enabled,
        size = ButtonSize.Medium,
        colors = ButtonDefaults.contentColors(LocalAppColors.current.text.primary),
        text = "",
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, content = content)
    }
}
