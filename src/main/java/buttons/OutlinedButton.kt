package buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable

/** The button set's icon button (app.ui.buttons.OutlinedButton) under the package some callers import. */
@Composable
fun OutlinedButton(onClick: () -> Unit, interactionSource: MutableInteractionSource?, tag: String, content: @Composable () -> Unit) =
    app.ui.buttons.OutlinedButton(onClick, interactionSource = interactionSource, testTag = tag, content = content)
