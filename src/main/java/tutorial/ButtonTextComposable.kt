/*
 * Shows the tutorial end dialog's confirm text upper-cased; the RowScope receiver lets it serve as
 * button content.
 */
package tutorial

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

@Composable
fun RowScope.ButtonTextComposable() {
  Text(stringResource(R.string.tutorial_end_dialog_confirm).uppercase())
}
