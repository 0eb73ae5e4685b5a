/*
 * Draws a tappable suggested-site row with no divider. It builds its snake-cased tag through
 * AlnoMexUtils instead of the text extension.
 */
package com.dranenix.authenticator.ui.pairing.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import alnomex.AlnoMexUtils

@Composable
fun SuggestedSiteRow(
    item: SuggestedSiteOption,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    onSelected: (SuggestedSiteOption) -> Unit,
) {
    val itemClick = remember(item) {
        SiteOptionClick(onSelected, item)
    }
    // The click handler wraps the padding, so the padded area also responds to taps.
    val contentModifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = itemClick)
        .padding(horizontal = horizontalPadding, vertical = verticalPadding)
    SuggestedSiteItemContent(
        item = item,
        modifier = contentModifier,
        tag = AlnoMexUtils.toSnakeCase(item.title),
    )
}
