/*
 * Builds settings list rows: ComposedListItem lays out an icon, a title that takes the spare width
 * and a caller's trailing slot such as TrailingValue, with the whole padded row clickable;
 * ListDivider goes between rows.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors

/** A settings row: leading icon, title, and a trailing slot; the whole row is the click target. */
@Composable
fun ComposedListItem(
    @DrawableRes leading: Int,
    @StringRes text: Int,
    trailing: @Composable () -> Unit,
    tag: String,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the click and its ripple cover the 16dp padding too; the
    // children sit 16dp apart.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp).testTag(tag),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(leading), contentDescription = null, modifier = Modifier.size(24.dp))
        // weight(1f) gives the title the width left after the 24dp icon and the trailing slot,
        // which pushes that slot to the end.
        Text(stringResource(text), modifier = Modifier.weight(1f), color = LocalAppColors.current.text.primary)
        trailing()
    }
}

@Composable
fun ListDivider() {
    HorizontalDivider(color = LocalAppColors.current.border.secondary)
}

/** The current value of a row, with a chevron when the row opens a choice. */
@Composable
fun TrailingValue(value: String, showChevron: Boolean) {
    // With showChevron true, the value Dark shows as "Dark ›"; otherwise the value alone shows, in
    // the secondary text colour.
    Text(if (showChevron) "$value ›" else value, color = LocalAppColors.current.text.secondary)
}
