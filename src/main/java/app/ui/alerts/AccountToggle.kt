package app.ui.alerts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.checkbox.CheckboxRow

/**
 * A checkbox row that displays an account's issuer and name, with test tag support.
 *
 * @param issuer the service or issuer name
 * @param accountName the account identifier within the issuer
 * @param checked whether this account row is checked/selected
 * @param onCheckedChange callback with the new checked state when toggled
 * @param modifier Compose modifier
 * @param testTag optional test tag for UI testing
 */
@Composable
fun AccountToggle(
    issuer: String,
    accountName: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    testTag: String?,
) {
    // Arguments are passed by position, so their order must match CheckboxRow's parameter list.
    // The two literal values are the same for every row.
    CheckboxRow(
        issuer,
        accountName,
        checked,
        modifier,
        1,
        1,
        onCheckedChange,
        testTag.orEmpty()
    )
}
