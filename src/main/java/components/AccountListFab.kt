package components

import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme.colors.LocalAppColors

/** The account list's add-account button, in the app's interactive colour, tagged [testTag] for tests. */
@Composable
fun AccountListFab(
    onAddAccount: () -> Unit,
    modifier: Modifier,
    testTag: String,
    content: @Composable () -> Unit,
) {
    val colors = LocalAppColors.current.interactive
    FloatingActionButton(
        onClick = onAddAccount,
        modifier = modifier.testTag(testTag),
        backgroundColor = colors.primary,
        contentColor = colors.onMain,
        content = content,
    )
}
