/*
 * Holds composable pieces for the confirm dialog: a title showing the ok string, and an
 * upper-cased cancel label typed with a RowScope receiver so it fits a button's content slot.
 */
package app.alertdialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object DialogLambdas {
    val dismissLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel).uppercase())
    }
    val title: @Composable () -> Unit = {
        Text(stringResource(R.string.ok))
    }
}
