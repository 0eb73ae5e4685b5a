package app.ui.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults as Material3ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors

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
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.fillMaxWidth().heightIn(min = 48.dp).testTag(testTag),
    ) {
        Text(text = text)
    }
}

@Composable
fun ButtonsScope.OutlinedButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    testTag: String = text,
) {
    androidx.compose.material3.OutlinedButton(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.fillMaxWidth().heightIn(min = 48.dp).testTag(testTag),
        colors = Material3ButtonDefaults.outlinedButtonColors(contentColor = LocalAppColors.current.text.primary),
    ) {
        Text(text = text)
    }
}

@Composable
fun ButtonsScope.TextButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    testTag: String = text,
) {
    androidx.compose.material3.TextButton(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.fillMaxWidth().heightIn(min = 48.dp).testTag(testTag),
    ) {
        Text(text = text)
    }
}

/**
 * An icon button of a top app bar's action row.
 */
@Composable
fun ActionIconButton(
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    IconButton(onClick = onClick, enabled = enabled, modifier = modifier.testTag(testTag), content = content)
}

/**
 * An icon button with a test tag; a null interaction source lets the button create its own.
 */
@Composable
fun LpaIconButton(
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource?,
    testTag: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.testTag(testTag),
        interactionSource = interactionSource,
        content = content,
    )
}
