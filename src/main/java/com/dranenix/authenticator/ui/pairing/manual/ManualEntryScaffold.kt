/*
 * Builds the manual entry top bar. The title comes from ManualEntryTitle for the given state, a
 * back arrow calls onBackClick, and an info icon among the actions calls onHelpClick. Both icon
 * buttons carry test tags and string-resource descriptions, and the help icon reuses the same
 * having-trouble text as the body's help button.
 */
package com.dranenix.authenticator.ui.pairing.manual

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import appbar.TopAppBar as AppTopBar
import com.dranenix.authenticator.R

@Composable
fun ManualEntryTopBar(
    state: ManualEntryState,
    onBackClick: () -> Unit,
    onHelpClick: () -> Unit
) {
    AppTopBar(
        title = { ManualEntryTitle(state) },
        navigationIcon = {
            IconButton(onClick = onBackClick, modifier = Modifier.testTag("back")) {
                // ArrowBack comes from the auto-mirrored icon set, so it flips in right-to-left
                // layouts.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
            }
        },
        actionContent = {
            IconButton(onClick = onHelpClick, modifier = Modifier.testTag("help")) {
                Icon(Icons.Filled.Info, contentDescription = stringResource(R.string.manual_entry_having_trouble))
            }
        }
    )
}
