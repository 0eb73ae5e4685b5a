/*
 * Draws one fixed drawable icon whose tint switches between the theme's active and inactive icon
 * colours according to selected.
 */
package app.reorder.ui

import com.dranenix.authenticator.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.colors.LocalAppColors

@Composable
fun FolderIconItem(selected: Boolean) {
    Icon(
        painter = painterResource(2131230900),
        contentDescription = stringResource(R.string.pin_delete),
        tint = if (selected) LocalAppColors.current.icon.active else LocalAppColors.current.icon.inactive
    )
}
