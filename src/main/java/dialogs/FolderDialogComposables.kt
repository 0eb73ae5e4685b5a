/*
 * Holds the folder dialog's text slots: a field hint and two button labels. The labels take
 * RowScope so they fit a button's content slot.
 */
package dialogs

import com.dranenix.authenticator.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object FolderDialogComposables {
    val EnterFolderNameDialogTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.folder_create_dialog_hint))
    }

    /**
     * Labels are uppercased when composed, so the string resources can keep normal casing.
     */
    val NegativeButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.dialog_dismiss).uppercase())
    }

    val PositiveButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.folder_create_dialog_create).uppercase())
    }

}
