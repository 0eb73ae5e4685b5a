/*
 * Renders one selectable sheet row: a title and an optional description stacked on the left, and
 * an indicator on the right that defaults to a radio button. Tapping anywhere on the row calls
 * onClick. The row keeps no selection state, so the caller must change selected and let it
 * recompose. The tag is handed to every child so each part gets its own resource name.
 */
package app.ui.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.ui.buttons.RadioButton
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import app.util.withResourceName

@Composable
fun SelectableOption(
    text: String,
    selected: Boolean,
    modifier: Modifier,
    description: String? = null,
    tag: String? = null,
    icon: @Composable (Boolean) -> Unit = { SelectableItem(it, Modifier.size(20.dp), tag) },
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current.content
    // Selected rows use the emphasized body style so the chosen title stands out; other rows use
    // the regular style.
    val titleStyle: TextStyle = when {
        selected -> LocalAppTypography.current.body.emphasized
        else -> LocalAppTypography.current.body.regular
    }

    // Click handling comes before the caller's modifier and has no indication, so the whole row is
    // tappable with no ripple, and any padding the caller adds stays inside the tappable area.
    Row(
        modifier = Modifier
            .clickable(interactionSource = null, indication = null, onClick = onClick)
            .withResourceName(tag, "selectable_sheet_option_container")
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text column all the width the icon leaves free, so long text is cut
        // with an ellipsis instead of pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                modifier = Modifier.withResourceName(tag, "selectable_sheet_option_title_text"),
                text = text,
                color = colors.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = titleStyle,
            )
            // With a null description only the title line is drawn, which makes the row shorter.
            if (description != null) {
                Text(
                    modifier = Modifier.withResourceName(tag, "selectable_sheet_option_description_text"),
                    text = description,
                    color = colors.tertiary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTypography.current.body.small,
                )
            }
        }
        // The icon gets the same selected flag as the title style, so the two always agree.
        icon(selected)
    }
}

/**
 * Default indicator for SelectableOption, passing the row's selected flag and tag straight to
 * RadioButton.
 */
@Composable
fun SelectableItem(
    selected: Boolean,
    modifier: Modifier,
    tag: String?,
) {
    RadioButton(
        checked = selected,
        tag = tag,
        modifier = modifier,
    )
}
