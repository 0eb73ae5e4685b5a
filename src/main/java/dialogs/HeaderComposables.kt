/*
 * Supplies a permissions header as a composable lambda that renders one fixed string resource.
 */
package dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object HeaderComposables {
    val PermissionsHeader: @Composable () -> Unit = {
        Text(text = stringResource(2131951868))
    }
}
