/*
 * Supplies an open-settings label as a composable lambda that renders one fixed string resource.
 */
package dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object TextButtonComposables {
    val OpenSettingsLabel: @Composable () -> Unit = {
        Text(text = stringResource(2131951857))
    }
}
