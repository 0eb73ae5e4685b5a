package buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.buttons.ButtonSize
import app.ui.buttons.ButtonWithShape
import app.ui.buttons.ButtonWithSize
import app.ui.buttons.ButtonsScope
import app.util.withResourceName
import app.ui.buttons.FilledButton as SetFilledButton
import app.ui.buttons.OutlinedButton as SetOutlinedButton

// The button set (app.ui.buttons) under the package some callers import, in the forms they call.

/** The set's icon button. */
@Composable
fun OutlinedButton(onClick: () -> Unit, interactionSource: MutableInteractionSource?, tag: String, content: @Composable () -> Unit) =
    SetOutlinedButton(onClick, interactionSource = interactionSource, testTag = tag, content = content)

/** The set's icon button, which accessibility services (and tests) find by its description. */
@Composable
fun OutlinedButton(onClick: () -> Unit, modifier: Modifier, contentDescription: String?, content: @Composable () -> Unit) =
    SetOutlinedButton(onClick, modifier.semantics { contentDescription?.let { this.contentDescription = it } }, text = "", content = content)

/** The set's outlined action button. */
@Composable
fun ButtonsScope.OutlinedButton(text: String, onClick: () -> Unit, testTag: String) = SetOutlinedButton(onClick, text, testTag = testTag)

/** The set's filled action button. */
@Composable
fun ButtonsScope.FilledButton(onClick: () -> Unit, text: String, testTag: String) = SetFilledButton(onClick, text, testTag = testTag)

/** The set's filled action button, with an icon before its text where content is given. */
@Composable
fun ButtonsScope.PrimaryButton(text: String, onClick: () -> Unit, testTag: String, content: (@Composable RowScope.() -> Unit)? = null) =
    ButtonWithSize(onClick, Modifier.withResourceName(testTag, null), icon = content?.let { { Row(content = it) } }, text = "") { Text(text) }

/** The set's text button in a given size. */
@Composable
fun LpaTextButton(onClick: () -> Unit, size: ButtonSize, testTag: String, content: @Composable () -> Unit) =
    ButtonWithShape(onClick, Modifier.withResourceName(testTag, null), size = size, text = "", content = content)
