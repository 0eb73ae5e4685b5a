package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The alert dialog's text button (app.ui.buttons) under the package the folder dialog imports it from. */
@Composable
fun LpaAlertDialogButton(onClick: () -> Unit, enabled: Boolean = true, testTag: String? = null, content: @Composable RowScope.() -> Unit) =
    app.ui.buttons.LpaAlertDialogButton(onClick, enabled = enabled, testTag = testTag, content = content)
