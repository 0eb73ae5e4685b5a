package app.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.withResourceName

/**
 * Receiver of the full-width action buttons stacked in a column (filled, outlined, text).
 */
interface ButtonsScope : ColumnScope

private class ButtonsScopeImpl(scope: ColumnScope) : ButtonsScope, ColumnScope by scope

/**
 * Stacks the buttons that [content] places, 8dp apart, at full width.
 */
@Composable
fun ButtonColumn(modifier: Modifier = Modifier, content: @Composable ButtonsScope.() -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ButtonsScopeImpl(this).content()
    }
}

@Composable
fun ButtonsScope.FilledButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    testTag: String = text,
) {
    // The tag is the caller's whole testTag, so the button set adds no name of its own.
    ButtonWithSize(onClick, modifier.withResourceName(testTag, null), enabled, text = "") { Text(text) }
}

@Composable
fun ButtonsScope.OutlinedButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    testTag: String = text,
) {
    ButtonWithBorder(onClick, modifier.withResourceName(testTag, null), enabled, ButtonSize.Large, text = "") { Text(text) }
}

@Composable
fun ButtonsScope.TextButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    testTag: String = text,
) {
    ButtonWithShape(onClick, modifier.withResourceName(testTag, null), enabled, text = "") { Text(text) }
}
