package app.ui.buttons

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util.withResourceName

/** The buttons' receiver: the actionable screens' button row (ButtonRowScope). */
typealias ButtonsScope = ButtonRowScope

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
