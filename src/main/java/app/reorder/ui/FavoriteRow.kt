/*
 * Draws one account row in the reorder list: an issuer icon and title above a subtitle, then a
 * favorite toggle and a drag handle. The caller supplies the title and subtitle as composable
 * slots, and the row styles them through ProvideTextStyle. The caller also gets callbacks for the
 * favorite tap and for the press that begins a reorder. On compact widths the row narrows its end
 * padding and rounds corners according to its move flags, while RowIcon picks what to draw from
 * the sealed icon type.
 */
package app.reorder.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.rememberIssuerState
import app.zalnetec.IssuerIcons.renderZalneTec
import app.reorder.ReorderListItem
import app.theme.colors.LocalAppColors
import androidx.compose.material3.IconButton
import app.typography.LocalAppTypography
import app.util.withResourceName
import com.dranenix.authenticator.R
import windowsize.isCompactWidth

@Composable
internal fun FavoriteRow(
    icon: ReorderListItem.Account.Icon,
    title: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    isFavorite: Boolean,
    onFavoriteClick: () -> Unit,
    onReorderPressedDown: () -> Unit,
    modifier: Modifier = Modifier,
    canMoveUp: Boolean,
    canMoveDown: Boolean,
    tag: String? = null
) {
    val isCompact = isCompactWidth()
    val endPadding = if (isCompact) 8.dp else 16.dp

    // Compact layouts round the top and/or bottom corners of the row
    var shapedModifier = modifier
    // Both clips can apply, so with canMoveUp and canMoveDown both true all four corners are
    // rounded, and with neither true the row stays square; on non-compact widths no clip is added
    // at all.
    if (isCompact && canMoveUp) {
        shapedModifier = shapedModifier.clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
    }
    if (isCompact && canMoveDown) {
        shapedModifier = shapedModifier.clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
    }

    // The clip comes before background so the fill is drawn inside the rounded shape, and both
    // paddings come after it so they inset the content rather than shrinking the colored area.
    Row(
        modifier = shapedModifier
            .background(LocalAppColors.current.background.primary)
            .padding(vertical = 16.dp)
            .padding(start = 16.dp, end = endPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width left over after the two icon buttons, so a
        // long title is squeezed instead of pushing the buttons out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RowIcon(icon, tag)
                ProvideTextStyle(
                    LocalAppTypography.current.body.large.copy(color = LocalAppColors.current.text.primary),
                    title
                )
            }
            ProvideTextStyle(
                LocalAppTypography.current.body.small.copy(color = LocalAppColors.current.text.secondary),
                subtitle
            )
        }

        // The row keeps no favorite state of its own; the filled or outlined drawable follows
        // isFavorite, so the caller must pass an updated value after onFavoriteClick for the icon
        // to change.
        IconButton(
            onClick = onFavoriteClick,
            modifier = Modifier.withResourceName(tag, "favorite")
        ) {
            Image(
                painter = painterResource(
                    id = if (isFavorite) R.drawable.ic_favorite_24 else R.drawable.ic_favorite_border_24
                ),
                contentDescription = stringResource(id = R.string.action_save)
            )
        }

        // The handle starts reordering on press; its click itself does nothing
        val onPressDown = remember(onReorderPressedDown) { { _: Offset -> onReorderPressedDown() } }
        IconButton(
            onClick = remember { {} },
            modifier = Modifier.withResourceName(tag, "list_handle").composed {
                // The key is onPressDown, which is itself remembered on onReorderPressedDown, so
                // the gesture detector restarts only when the caller passes a new callback;
                // onPress runs as soon as the pointer goes down, so reordering begins without
                // waiting for a completed tap.
                pointerInput(onPressDown) {
                    detectTapGestures(onPress = { onPressDown(it) })
                }
            },
            content = AccountPreviews.accountRowPreview
        )
    }
}

/**
 * For an issuer icon it remembers that issuer's icon state and hands both to renderZalneTec with
 * the tag; for None it draws nothing, so the title sits first in its row.
 */
@Composable
private fun RowIcon(icon: ReorderListItem.Account.Icon, tag: String?) {
    when (icon) {
        is ReorderListItem.Account.Icon.FromIssuer -> {
            val iconState = rememberIssuerState(icon.issuer)
            renderZalneTec(icon.issuer, iconState, tag)
        }
        is ReorderListItem.Account.Icon.None -> {}
    }
}
