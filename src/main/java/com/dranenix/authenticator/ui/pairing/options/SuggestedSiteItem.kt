/*
 * Draws one tappable suggested-site row, then a divider if the row is LASTPASS. Clicks go through
 * a remembered SiteOptionClick.
 */
package com.dranenix.authenticator.ui.pairing.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.HorizontalDivider
import text.toSnakeCase

/**
 * Suggested site item composable, followed by an indicator for [SuggestedSiteOption.LASTPASS].
 */
@Composable
fun SuggestedSiteItem(
    item: SuggestedSiteOption,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    onSelected: (SuggestedSiteOption) -> Unit,
) {
    // Rebuilt only when item or onSelected changes.
    val itemClick = remember(item, onSelected) {
        SiteOptionClick(onSelected, item)
    }
    // Because clickable comes before padding, the whole full-width row, padding included, responds
    // to taps.
    val contentModifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = itemClick)
        .padding(horizontal = horizontalPadding, vertical = verticalPadding)
    // The snake-cased title is passed as the tag, so each site gets its own tag.
    SuggestedSiteItemContent(
        item = item,
        modifier = contentModifier,
        tag = item.title.toSnakeCase(),
    )

    // The divider has 8dp vertical padding and appears after LASTPASS in both the search-results
    // list and the full list.
    if (item == SuggestedSiteOption.LASTPASS) {
        HorizontalDivider(
            modifier = Modifier.padding(
                horizontal = horizontalPadding,
                vertical = 8.dp,
            ),
        )
    }
}
