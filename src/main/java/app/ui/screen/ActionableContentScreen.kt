package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionable.TopBarScaffold
import app.ui.buttons.ButtonRowScope

/**
 * A screen of one message above its action buttons (app.ui.actionable.TopBarScaffold); with
 * [showNavigationIcon] a button above calls [onNavigationClick].
 */
@Composable
fun ActionableContentScreen(
    modifier: Modifier = Modifier,
    showNavigationIcon: Boolean = false,
    onNavigationClick: () -> Unit = {},
    bottomBar: @Composable ButtonRowScope.() -> Unit,
    content: @Composable () -> Unit,
) = TopBarScaffold(modifier, showClose = showNavigationIcon, onClose = onNavigationClick, topBar = bottomBar, content = content)
