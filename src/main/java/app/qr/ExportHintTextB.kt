/*
 * A composable holder that shows the string resource textResId as plain Text.
 */
package app.qr

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class ExportHintTextB(val textResId: Int) {
    @Composable
    operator fun invoke() {
        Text(stringResource(textResId))
    }
}
