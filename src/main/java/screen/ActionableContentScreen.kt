package screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionable.TopBarScaffold
import app.ui.buttons.ButtonRowScope

/** The actionable screen (app.ui.actionable.TopBarScaffold) without a back button. */
@Composable
fun ActionableContentScreen(
    modifier: Modifier,
    buttonContent: @Composable ButtonRowScope.() -> Unit,
    scaffoldContent: @Composable () -> Unit,
) = TopBarScaffold(modifier, topBar = buttonContent, content = scaffoldContent)
