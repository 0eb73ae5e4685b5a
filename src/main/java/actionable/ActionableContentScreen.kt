package actionable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionable.TopBarScaffold
import app.ui.buttons.ButtonRowScope

/** The actionable screen (app.ui.actionable.TopBarScaffold) with its buttons named [actions]. */
@Composable
fun ActionableContentScreen(
    modifier: Modifier,
    showNavigationButton: Boolean,
    onNavigationClick: () -> Unit,
    actions: @Composable ButtonRowScope.() -> Unit,
    content: @Composable () -> Unit,
) = TopBarScaffold(modifier, showClose = showNavigationButton, onClose = onNavigationClick, topBar = actions, content = content)
