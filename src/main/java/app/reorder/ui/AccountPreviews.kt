/*
 * Holds ready-made composable lambdas for slot content: a drag-handle icon tinted with the theme's
 * primary icon color, and two fixed texts limited to one line that end in an ellipsis when too
 * wide.
 */
package app.reorder.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.colors.LocalAppColors
import com.dranenix.authenticator.R

internal object AccountPreviews {
    /**
     * FavoriteRow passes this lambda as the content of its reorder handle button, so any change
     * here shows in every row's handle.
     */
    val accountRowPreview = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_drag_24),
            contentDescription = stringResource(id = R.string.action_save),
            tint = LocalAppColors.current.icon.primary
        )
    }

    val emailPreview = @Composable {
        Text(text = "user@company.com", overflow = TextOverflow.Ellipsis, maxLines = 1)
    }

    val dropboxPreview = @Composable {
        Text(text = "Dropbox", overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
