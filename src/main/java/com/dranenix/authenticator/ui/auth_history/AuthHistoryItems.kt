/*
 * Renders one authentication-history entry in two layouts. compactItem shows only the status and
 * date, while detailedItem adds browser, IP and location rows. Both read the same
 * AuthHistoryListItemData and take the status icon, title and color from its statusRes. Both widen
 * horizontal padding from 16dp to 32dp when isLargeScreen() is true. Each child gets a modifier
 * from withResourceName, built from the caller's tag and a fixed name, and the two layouts use
 * matching names for the parts they share.
 */
package com.dranenix.authenticator.ui.auth_history

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dranenix.authenticator.R
import palette.LocalAppColors
import typography.LocalAppTypography
import app.util.withResourceName
import windowsize.isLargeScreen

/**
 * Two-row summary: the status row, then the date indented by 24dp, with 4dp between them.
 */
@Composable
fun compactItem(
    modifier: Modifier = Modifier,
    item: AuthHistoryListItemData,
    tag: String
) {
    val statusRes = item.statusRes
    Column(
        modifier.padding(horizontal = if (isLargeScreen()) 32.dp else 16.dp, vertical = 16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(statusRes.icon),
                stringResource(R.string.pin_delete),
                Modifier.withResourceName(tag, "status_icon")
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The title is tinted with the status color, so one statusRes drives the icon, the
            // wording and the color together.
            Text(
                text = stringResource(statusRes.titleRes),
                modifier = Modifier.withResourceName(tag, "status_title_text"),
                color = colorResource(statusRes.colorRes),
                style = LocalAppTypography.current.body.regular.copy(fontWeight = FontWeight.SemiBold)
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Row {
            // The indent is a fixed 24dp and does not depend on the actual width of the status
            // icon above.
            Spacer(modifier = Modifier.width(24.dp))
            Text(
                text = item.date,
                modifier = Modifier.withResourceName(tag, "date_text"),
                color = LocalAppColors.current.text.secondary,
                style = LocalAppTypography.current.caption.regular
            )
        }
    }
}

/**
 * Expanded entry: the status row, then a date/browser row and an IP/location row, each starting
 * after a 24dp indent with its own leading icon.
 */
@Composable
fun detailedItem(modifier: Modifier = Modifier, item: AuthHistoryListItemData, tag: String) {
    val statusRes = item.statusRes
    // isLargeScreen() is read once and reused for both the horizontal padding and the trailing gap
    // v.
    val wide = isLargeScreen()
    // Trailing gap after the right-hand icons. For example, on a large screen the browser icon
    // ends 24dp plus 32dp of padding, 56dp in all, from the column edge, versus 16dp otherwise.
    val v = if (wide) 24.dp else 0.dp
    Column(
        modifier.padding(horizontal = if (wide) 32.dp else 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(statusRes.icon),
                stringResource(R.string.pin_delete),
                Modifier.withResourceName(tag, "status_icon")
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(statusRes.titleRes),
                modifier = Modifier.withResourceName(tag, "status_title_text"),
                color = colorResource(statusRes.colorRes),
                style = LocalAppTypography.current.body.regular.copy(fontWeight = FontWeight.SemiBold)
            )
        }
        // The gap is 12dp here versus 4dp in compactItem, and the two detail rows are then 8dp
        // apart.
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(24.dp))
            Image(
                painterResource(R.drawable.ic_history_clock),
                stringResource(R.string.pin_delete),
                Modifier.withResourceName(tag, "date_icon")
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = item.date,
                modifier = Modifier.withResourceName(tag, "date_text"),
                color = LocalAppColors.current.text.secondary,
                style = LocalAppTypography.current.caption.regular
            )
            // The weighted spacer takes all remaining row width and pushes the browser text and
            // icon to the right end. weight is available only because this sits in a Row scope.
            Spacer(modifier = Modifier.weight(1f))
            // A null browser shows as empty text, while the browser icon is still drawn.
            Text(
                text = item.browser ?: "",
                modifier = Modifier.withResourceName(tag, "browser_text"),
                color = LocalAppColors.current.text.secondary,
                style = LocalAppTypography.current.caption.regular
            )
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painterResource(R.drawable.ic_history_chrome),
                stringResource(R.string.pin_delete),
                Modifier.withResourceName(tag, "browser_icon")
            )
            Spacer(modifier = Modifier.width(v))
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(24.dp))
            Image(
                painterResource(R.drawable.ic_history_ip),
                stringResource(R.string.pin_delete),
                Modifier.withResourceName(tag, "ip_icon")
            )
            Spacer(modifier = Modifier.width(8.dp))
            // A missing IP or location gets the same null handling as browser: it renders as empty
            // text beside its icon.
            Text(
                text = item.ip ?: "",
                modifier = Modifier.withResourceName(tag, "ip_text"),
                color = LocalAppColors.current.text.secondary,
                style = LocalAppTypography.current.caption.regular
            )
            // Right-aligns the location the same way as the browser above, so both right-hand
            // columns end at the same trailing gap v.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = item.location ?: "",
                modifier = Modifier.withResourceName(tag, "location_text"),
                color = LocalAppColors.current.text.secondary,
                style = LocalAppTypography.current.caption.regular
            )
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painterResource(R.drawable.ic_history_location),
                stringResource(R.string.pin_delete),
                Modifier.withResourceName(tag, "location_icon")
            )
            Spacer(modifier = Modifier.width(v))
        }
    }
}
