/*
 * Holds fixed composable text blocks for the import error dialogs. Each block renders one string
 * resource and keeps no state.
 */
package actions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object ImportErrorTexts {
    object ImportErrorTextFirst {
        /**
         * Used as the body text of PasswordErrorDialog.
         */
        val Content = @Composable {
            Text(stringResource(R.string.something_went_wrong_label))
        }
    }

    object ImportErrorTextSecond {
        /**
         * Used as the title of every dialog built by ImportErrorDialogBase.
         */
        val Content = @Composable {
            Text(stringResource(R.string.unable_to_detect_file))
        }
    }

    /** The only-unsupported-accounts dialog's text: a heading and what it means. */
    val firstContent = @Composable {
        Text(stringResource(R.string.only_unsupported_accounts_in_backup_title))
    }

    val secondContent = @Composable {
        Text(stringResource(R.string.only_unsupported_accounts_in_backup))
    }
}
