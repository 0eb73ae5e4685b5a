/*
 * Shows either an icon or a styled text label for a reorder control, chosen by type. Both forms
 * change their appearance with the selected flag.
 */
package app.reorder.ui

import com.dranenix.authenticator.R
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.colors.LocalAppColors
import resource.text.styledResourceText

// Type 0 draws the icon, any other type draws the text label.
@Composable
fun ReorderIconOrLabel(
    type: Int,
    selected: Boolean
) {
    when (type) {
        0 -> {
            // The tint follows selected, using the theme's active and inactive icon colours.
            Icon(
                painter = painterResource(2131230899),
                contentDescription = stringResource(R.string.pin_delete),
                tint = if (selected) LocalAppColors.current.icon.active else LocalAppColors.current.icon.inactive
            )
        }

        else -> {
            // selected chooses which of two string resources is passed to styledResourceText.
            Text(styledResourceText(if (selected) 2131951666 else 2131951664))
        }
    }
}
