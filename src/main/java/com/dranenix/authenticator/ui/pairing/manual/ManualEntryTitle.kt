/*
 * Picks the top bar title from the state's edit mode, showing the edit title resource when editing
 * and the add title otherwise, and tags the text for tests.
 */
package com.dranenix.authenticator.ui.pairing.manual

import com.dranenix.authenticator.R
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

@Composable
fun ManualEntryTitle(state: ManualEntryState) {
    Text(
        text = stringResource(if (state.isInEditMode) switchId else baseRegistrationId),
        modifier = Modifier.testTag("app_bar_title_text")
    )
}

const val baseRegistrationId: Int = R.string.manual_entry_title_add
const val switchId: Int = R.string.manual_entry_title_edit
