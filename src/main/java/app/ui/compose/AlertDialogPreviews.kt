/*
 * Holds one composable lambda that renders a single string resource as plain text.
 */
package app.ui.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object AlertDialogPreviews {

    val previewContent: @Composable () -> Unit = {
        Text(stringResource(2131952129))
    }
}
