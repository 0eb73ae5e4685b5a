/*
 * Draws one help topic as a tappable row, icon then title, with colours and text style taken from
 * the app theme locals.
 */
package app.help.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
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
import app.typography.LocalAppTypography

/**
 * A help topic row: its icon and title; a tap calls onClick.
 */
@Composable
fun ItemRow(
    item: Item,
    modifier: Modifier,
    contentDescription: String?,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the 8dp above and below the content is part of the tap
    // area, and the test tag covers that same node.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .testTag(item.testTag)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The caller supplies the icon's description; a null one leaves the icon unread by
        // accessibility services.
        Icon(painterResource(item.iconResId), contentDescription)
        Text(
            text = stringResource(item.titleResId),
            color = LocalAppColors.current.text.primary,
            style = LocalAppTypography.current.body.regular,
        )
    }
}
