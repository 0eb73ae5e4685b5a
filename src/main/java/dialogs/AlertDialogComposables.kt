/*
 * Supplies two composable lambdas, a dialog title and a body, and each renders one fixed string
 * resource as Text.
 */
package dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object AlertDialogComposables {
    val PermissionsDeniedDialogTitle: @Composable () -> Unit = {
        Text(text = stringResource(2131951853))
    }

    val PermissionsDeniedDialogBody: @Composable () -> Unit = {
        Text(text = stringResource(2131951855))
    }

}
