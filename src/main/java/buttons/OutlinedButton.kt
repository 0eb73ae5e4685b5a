package buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** An icon button tagged [tag] for tests. */
@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource?,
    tag: String,
    content: @Composable () -> Unit,
) {
    IconButton(onClick = onClick, modifier = Modifier.testTag(tag), interactionSource = interactionSource, content = content)
}
