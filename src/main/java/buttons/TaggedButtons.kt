package buttons

import androidx.compose.runtime.Composable

/** An icon button showing [icon], tagged [testTag] for tests. */
@Composable
fun OutlinedButton(onClick: () -> Unit, testTag: String, icon: @Composable () -> Unit) = OutlinedButton(onClick, null, testTag, icon)
