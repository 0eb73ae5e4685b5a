package app.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Receiver of an actionable screen's buttons (filled, outlined, text), which it stacks at full
 * width.
 */
interface ButtonRowScope : ColumnScope

/** The same receiver under the name the buttons' callers give it. */
typealias ActionableContentScope = ButtonRowScope

private class ButtonRowScopeImpl(scope: ColumnScope) : ButtonRowScope, ColumnScope by scope

/**
 * Stacks the buttons that [content] places, 8dp apart, at full width.
 */
@Composable
fun ButtonRow(modifier: Modifier = Modifier, content: @Composable ButtonRowScope.() -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ButtonRowScopeImpl(this).content()
    }
}
