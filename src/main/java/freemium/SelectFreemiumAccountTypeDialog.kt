/*
 * Shows a dialog that lists every AccountType by its enum name. Tapping a row reports that type
 * through onAccountTypeSelected, and closing the dialog is left to the caller.
 */
package freemium

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.accountstate.AccountType
import com.dranenix.authenticator.R

/** The debug section's choice of the account type to mock: one row a type. */
@Composable
fun SelectFreemiumAccountTypeDialog(onAccountTypeSelected: (AccountType) -> Unit, onDismissRequest: () -> Unit) {
    // The confirm slot is empty and no dismiss button is given, so the dialog shows no buttons;
    // only onDismissRequest or the caller closes it.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {},
        title = { Text(stringResource(R.string.setting_debug_freemium_account_type)) },
        text = {
            Column {
                // Rows follow the enum's declaration order. Padding comes after clickable, so the
                // whole padded row responds to a tap.
                AccountType.entries.forEach { type ->
                    Text(
                        text = type.name,
                        modifier = Modifier.fillMaxWidth().clickable { onAccountTypeSelected(type) }.padding(vertical = 8.dp),
                    )
                }
            }
        },
    )
}
