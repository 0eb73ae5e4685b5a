/*
 * Holds composable slots for a dialog about an account that already exists. The three RowScope
 * lambdas render upper-cased labels for replace, add-as-new and dismiss buttons. textButton and
 * title render the account-already-exists message.
 */
package app.alert

import com.dranenix.authenticator.R
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

object AlertButtons {
    val primaryButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.pairing_replace_account).uppercase())
    }

    val secondaryButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.pairing_add_as_new).uppercase())
    }

    val tertiaryButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.dialog_dismiss).uppercase())
    }

    /**
     * Shown as written, without upper-casing, and also returned by title.
     */
    val textButton: @Composable () -> Unit = {
        Text(text = stringResource(R.string.pairing_account_already_exists))
    }

    /** The replace-account dialog's title: textButton's text. */
    val title: @Composable () -> Unit get() = textButton
}
