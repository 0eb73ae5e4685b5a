/*
 * Builds a composable lambda that shows a Text title for a file backup format type, choosing the
 * string resource by the type's ordinal.
 */
package actions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption

fun importOptionTitle(option: AuthenticatorImportOption.FileBackup.Format.Type): @Composable () -> Unit = {
    val titleRes = when (option.ordinal) {
        0 -> 2131951940
        1 -> 2131951955
        else -> throw NoWhenBranchMatchedException()
    }
    Text(text = stringResource(titleRes))
}
