/*
 * Draws a full-width row whose whole area toggles a checked state, with a checkbox at the start
 * and a title plus optional description filling the rest. CheckboxRow passes its arguments
 * unchanged to checkboxRowContent, which builds the layout. The caller keeps the checked state:
 * the box changes only when the caller feeds back the value it gets through onCheckedChange.
 * Colors and text styles come from the app's theme composition locals, and each part gets a test
 * tag from withTestTag with the caller's testTag and its own suffix.
 */
package app.ui.checkbox

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tags.withTestTag
import theme.LocalAppColors
import typography.LocalAppTypography

/**
 * Toggleable row with a checkbox, a title and an optional description.
 */
@Composable
fun checkboxRowContent(
    title: String,
    description: String?,
    checked: Boolean,
    modifier: Modifier,
    titleMaxLines: Int,
    descriptionMaxLines: Int,
    onCheckedChange: (Boolean) -> Unit,
    testTag: String,
) {
    // The toggleable modifier makes the entire row the touch target with checkbox semantics;
    // tapping calls onCheckedChange with the opposite of checked, so false becomes true.
    Row(
        modifier =
            modifier
                .toggleable(value = checked, enabled = true, role = Role.Checkbox, onValueChange = onCheckedChange)
                .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val colors = LocalAppColors.current
        // The checkbox takes no callback, so it takes no input; it stays enabled so it is drawn
        // with the enabled colors below.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier.withTestTag(testTag, "checkbox"),
            enabled = true,
            colors =
                CheckboxDefaults.colors(
                    checkedColor = colors.accent.main,
                    uncheckedColor = colors.outline.main,
                    checkmarkColor = colors.accent.onMain,
                    disabledColor = colors.outline.main.copy(alpha = ContentAlpha.disabled),
                    disabledIndeterminateColor = colors.accent.main.copy(alpha = ContentAlpha.disabled),
                ),
        )

        Spacer(modifier = Modifier.width(16.dp))

        // Weight 1f gives the text column all width left after the checkbox and the 16dp spacer,
        // so long text is cut off with an ellipsis at the max line counts.
        Column(modifier = Modifier.weight(1f)) {
            // The title gets a different style when there is no description below it.
            Text(
                text = title,
                modifier = Modifier.withTestTag(testTag, "title_text"),
                color = colors.text.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = titleMaxLines,
                style =
                    if (description == null) {
                        // Only a null description selects this style; an empty string takes the
                        // emphasized branch even though no description line is drawn.
                        LocalAppTypography.current.body.regular
                    } else {
                        LocalAppTypography.current.body.emphasized
                    },
            )

            // Both null and empty descriptions skip this line, so the row shows just the title.
            if (!description.isNullOrEmpty()) {
                Text(
                    text = description,
                    modifier = Modifier.withTestTag(testTag, "description_text"),
                    color = LocalAppColors.current.text.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = descriptionMaxLines,
                    style = LocalAppTypography.current.body.small,
                )
            }
        }
    }
}

/**
 * The description is non-null here, so the title is always emphasized, and the description line
 * shows whenever the text is non-empty.
 */
@Composable
fun CheckboxRow(
    title: String,
    description: String,
    checked: Boolean,
    modifier: Modifier,
    titleMaxLines: Int,
    descriptionMaxLines: Int,
    onCheckedChange: (Boolean) -> Unit,
    testTag: String,
) {
    checkboxRowContent(
        title,
        description,
        checked,
        modifier,
        titleMaxLines,
        descriptionMaxLines,
        onCheckedChange,
        testTag,
    )
}
