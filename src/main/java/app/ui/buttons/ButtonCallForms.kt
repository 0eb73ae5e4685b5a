package app.ui.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.util.withResourceName

// The button set as its callers call it: with a whole test tag (testTag or tag) in place of the
// resource name that the set's own forms suffix with "button".

/** ButtonWithSize with a label laid out in a row. */
@Composable
fun ButtonWithSize(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.contentPadding,
    testTag: String?,
    label: @Composable RowScope.() -> Unit,
) = ButtonWithSize(onClick, modifier.withResourceName(testTag, null), colors = colors, contentPadding = contentPadding, text = "") {
    Row(verticalAlignment = Alignment.CenterVertically, content = label)
}

/** ButtonWithShape. */
@Composable
fun ButtonWithShape(onClick: () -> Unit, modifier: Modifier = Modifier, tag: String?, content: @Composable () -> Unit) =
    ButtonWithShape(onClick, modifier.withResourceName(tag, null), text = "", content = content)

/** The icon button (OutlinedButton). */
@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    testTag: String?,
    content: @Composable () -> Unit,
) = OutlinedButton(onClick, modifier.withResourceName(testTag, null), enabled, interactionSource, text = "", content = content)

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
) = OutlinedButton(onClick, modifier, enabled, testTag = testTag, content = content)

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
) = OutlinedButton(onClick, modifier, interactionSource = interactionSource, testTag = testTag, content = content)

/** The radio button as a sheet option calls it: checked, and tag as the resource name. */
@Composable
fun RadioButton(checked: Boolean, tag: String?, modifier: Modifier) = RadioButton(checked, modifier, text = tag ?: "")

/** CustomButton with a label slot; [text] is its resource name, as in the set's own forms. */
@Composable
fun CustomButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    label: @Composable () -> Unit,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
) = ButtonWithShape(onClick, modifier, enabled, ButtonSize.Medium, colors = colors, text = text, content = label)
