package buttons

import androidx.compose.runtime.Composable
import app.ui.buttons.OutlinedButton

/** The set's icon button as a back button; it sets no [contentDescription] of its own. */
@Composable
fun BackButton(onClick: () -> Unit, contentDescription: String?, testTag: String, content: @Composable () -> Unit) =
    OutlinedButton(onClick, testTag = testTag, content = content)

/** The same back button under the name the unsupported-accounts bar calls. */
@Composable
fun Button(onClick: () -> Unit, contentDescription: String?, testTag: String, content: @Composable () -> Unit) =
    BackButton(onClick, contentDescription, testTag, content)
