/*
 * Shows the account name on one line with an ellipsis when it overflows, tagged through
 * withResourceName with the account key and an account_name_text suffix.
 */
package app.reorder

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.reorder.ReorderListItem.Account
import app.util.withResourceName

@Composable
internal fun AccountNameTextContent(account: Account) {
    Text(
        text = account.accountName,
        modifier = Modifier.withResourceName(account.key, "account_name_text"),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
