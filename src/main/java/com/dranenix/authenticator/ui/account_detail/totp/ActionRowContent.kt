/*
 * Draws the favorite row. It shows a filled or outlined star and a label that switches between
 * favorite and unfavorite text, based on isFavorite. Tapping the row only calls onClick, so the
 * icon and label change only once the caller passes a new isFavorite. When showFavoriteTutorial is
 * true, a TAP_THE_STAR tutorial popup is shown beside the star. Its end-tutorial action calls
 * onDismiss.
 */
package com.dranenix.authenticator.ui.account_detail.totp

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.dranenix.authenticator.R
import colors.LocalAppColors
import typography.LocalAppTypography
import app.util.withResourceName
import tutorial.PopupType
import tutorial.showPopup

@Composable
fun ActionRowContent(
    onClick: () -> Unit,
    testTag: String,
    isFavorite: Boolean,
    showFavoriteTutorial: Boolean,
    onDismiss: () -> Unit
) {
    // clickable comes before padding in the chain, so the 16dp padding is part of the tap target
    // as well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(16.dp)
            .withResourceName(testTag, "action_row")
    ) {
        // The Box wraps the star so the tutorial popup is placed relative to the icon. A 32dp
        // vertical offset clears the 24dp icon.
        Box {
            Image(
                painter = painterResource(
                    if (isFavorite) {
                        R.drawable.ic_star
                    } else {
                        R.drawable.ic_star_border
                    }
                ),
                contentDescription = stringResource(id = R.string.favorite),
                modifier = Modifier
                    .size(24.dp)
            )
            if (showFavoriteTutorial) {
                showPopup(
                    popupType = PopupType.TAP_THE_STAR,
                    onEndTutorialClick = onDismiss,
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp),
                    offset = DpOffset(0.dp, 32.dp)
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the label all the width left after the 24dp icon and the 16dp spacer.
        Text(
            text = if (isFavorite) {
                stringResource(R.string.totp_account_detail_unfavorite)
            } else {
                stringResource(R.string.totp_account_detail_favorite)
            },
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.text.primary,
            style = LocalAppTypography.current.body.medium
        )
    }
}
