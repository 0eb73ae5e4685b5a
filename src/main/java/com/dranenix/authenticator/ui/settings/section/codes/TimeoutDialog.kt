package com.dranenix.authenticator.ui.settings.section.codes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranenix.authenticator.R

/** The reveal times offered, in seconds. */
private val TIMEOUTS = listOf(10, 20, 30, 60)

/** How long a tapped code stays revealed: one choice a row, the current one marked. */
@Composable
fun TimeoutDialog(
    initialTimeout: Int,
    onTimeoutSelected: (Int) -> Unit,
    onDismissRequest: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {},
        title = { Text(stringResource(R.string.settings_reveal_for_this_long)) },
        text = {
            Column {
                TIMEOUTS.forEach { seconds ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { onTimeoutSelected(seconds) }
                            .padding(vertical = 8.dp).testTag("timeout_$seconds"),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = seconds == initialTimeout, onClick = null)
                        Text(stringResource(R.string.settings_reveal_for_seconds, seconds))
                    }
                }
            }
        },
    )
}
