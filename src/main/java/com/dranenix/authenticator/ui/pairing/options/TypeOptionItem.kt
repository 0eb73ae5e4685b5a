/*
 * Draws one tappable pairing-type row, passing taps to onSelected through a remembered
 * TypeOptionClick.
 */
package com.dranenix.authenticator.ui.pairing.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import text.toSnakeCase

@Composable
fun TypeOptionItem(
    item: PairingOption,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    onSelected: (PairingOption) -> Unit,
) {
    val itemClick = remember(item) {
        TypeOptionClick(onSelected, item)
    }
    // Because clickable comes before padding, the full-width row including its padding is the tap
    // target.
    val contentModifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = itemClick)
        .padding(horizontal = horizontalPadding, vertical = verticalPadding)
    // The tag comes from the option's name, not a title, converted to snake case.
    PairingOptionContent(
        item = item,
        modifier = contentModifier,
        tag = item.name.toSnakeCase(),
    )
}
