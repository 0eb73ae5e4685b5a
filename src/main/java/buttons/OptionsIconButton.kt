package buttons

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** An icon button that accessibility services (and tests) find by [contentDescription]. */
@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier,
    contentDescription: String?,
    content: @Composable () -> Unit,
) {
    val described = if (contentDescription == null) modifier else modifier.semantics { this.contentDescription = contentDescription }
    IconButton(onClick = onClick, modifier = described, content = content)
}
