package actionable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionable.AnimatedSheet
import app.ui.arrangement.ColumnArrangement
import app.ui.buttons.ButtonRowScope

/** The actionable body (app.ui.actionable.AnimatedSheet) with its buttons named [button]. */
@Composable
fun ActionableContentLayout(
    modifier: Modifier,
    button: (@Composable ButtonRowScope.() -> Unit)? = null,
    verticalArrangement: ColumnArrangement = ColumnArrangement.SpaceBetween,
    content: @Composable () -> Unit,
) = AnimatedSheet(modifier, topBar = button, arrangement = verticalArrangement, content = content)
