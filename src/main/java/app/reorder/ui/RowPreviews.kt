/*
 * Holds four composable lambdas that fill title, subtitle, icon and trailing slots with text and
 * drawables loaded from string and drawable resources.
 */
package app.reorder.ui

import com.dranenix.authenticator.R

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal object RowPreviews {
    val titleRowPreview = @Composable {
        Text(text = stringResource(id = R.string.title_icon_source))
    }
    /**
     * Neither icon here passes a tint, so Icon falls back to the current content color instead of
     * a theme icon color as the other preview objects use.
     */
    val iconRowPreview = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right_24),
            contentDescription = stringResource(id = R.string.action_save)
        )
    }
    val subtitleRowPreview = @Composable {
        Text(text = stringResource(id = R.string.action_restore_backup_subtitle))
    }
    val trailingRowPreview = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_expand),
            contentDescription = stringResource(id = R.string.action_save)
        )
    }
}
