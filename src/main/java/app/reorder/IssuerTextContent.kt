/*
 * Shows the issuer on one line with an ellipsis when it overflows, tagged through withResourceName
 * with the account key and an issuer_text suffix.
 */
package app.reorder

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.reorder.ReorderListItem.Account
import app.util.withResourceName

@Composable
internal fun IssuerTextContent(account: Account) {
    Text(
        text = account.issuer,
        modifier = Modifier.withResourceName(account.key, "issuer_text"),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
