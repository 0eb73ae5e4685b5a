package app.alert

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

/** The add-account confirmation's title. */
object ConfirmCaptionComposables {
    val primaryCaption: @Composable () -> Unit = { Text(stringResource(R.string.pairing_add_account)) }
}

/** The title of the dialog shown when a code is another authenticator's, and its text. */
object NoticeCaptionComposables {
    val primaryCaption: @Composable () -> Unit = { Text(stringResource(R.string.pairing_wrong_authenticator_title)) }
    val secondaryCaption: @Composable () -> Unit = { Text(stringResource(R.string.pairing_wrong_authenticator)) }
}

/** The title of the dialog shown when the account is already there. */
object DuplicateCaptionComposables {
    val primaryCaption: @Composable () -> Unit = { Text(stringResource(R.string.pairing_account_already_exists)) }
}

/** The account-addition failure's title (kind 0) and message (kind 1), read from where the account came from. */
class ReportProblemDialog(val kind: Int, val source: ImportSource?) {
    @Composable
    fun Content() {
        Text(stringResource(if (kind == 0) source!!.titleRes else source!!.subtitleRes))
    }
}
