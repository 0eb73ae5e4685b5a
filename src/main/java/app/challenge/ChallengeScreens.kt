/*
 * Builds the composable UI for one challenge: issuer and account headings, a timer block with
 * countdown text, up to four detail rows, a map centred on given coordinates, and one more content
 * block at the bottom. showChallengeDetails is the entry point and stacks the other functions top
 * to bottom in one Column. It hands each child a size flag and the data it needs from
 * ChallengeDetails and ChallengeTimerState. Each child picks its paddings, sizes, type styles and
 * colours from that flag and from the LocalAppColors and LocalAppTypography theme values, so the
 * children share no state beyond what the caller passes in.
 */
package app.challenge

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import com.dranenix.authenticator.R
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import extensions.isNightMode
import layout.PaddedContainer

@Composable
fun showProgress(
    timer: ChallengeTimerState,
    expanded: Boolean,
    modifier: Modifier = Modifier
) {
    // Both colours switch on the same willExpireSoon flag, so the track and the countdown text
    // turn to the critical colour together.
    val progressTrackColor = if (timer.willExpireSoon) {
        LocalAppColors.current.text.critical
    } else {
        LocalAppColors.current.icon.success
    }
    val countdownTextColor = if (timer.willExpireSoon) {
        LocalAppColors.current.text.critical
    } else {
        LocalAppColors.current.text.primary
    }

    // Animating the targets means a flip of willExpireSoon fades the colours instead of jumping.
    // Each change of timer.progress is also tweened from the current value, so the shown progress
    // moves smoothly between updates.
    val trackColorAnimation = animateColorAsState(
        targetValue = progressTrackColor,
        label = "ProgressColorAnimation"
    )
    val countdownTextColorAnimation = animateColorAsState(
        targetValue = countdownTextColor,
        label = "ProgressTextColorAnimation"
    )
    val progressAnimation = animateFloatAsState(
        targetValue = timer.progress,
        label = "ProgressStateAnimation"
    )

    // Only the animated values are handed on, never the raw ones. When expanded, the container is
    // 300.dp square with 32.dp vertical padding and a 12.dp stroke; otherwise it is 232.dp, 16.dp
    // and 10.dp.
    PaddedContainer(
        progress = progressAnimation.value,
        modifier = modifier
            .padding(vertical = if (expanded) 32.dp else 16.dp)
            .size(if (expanded) 300.dp else 232.dp),
        trackColor = trackColorAnimation.value,
        strokeWidth = (if (expanded) 12 else 10).dp
    ) {
        TimerTextContent(
            timer = timer,
            textColor = countdownTextColorAnimation.value
        )
    }
}

@Composable
fun showDetailRow(
    iconRes: Int,
    value: String,
    testTag: String,
    expanded: Boolean,
    modifier: Modifier,
    singleLine: Boolean = false
) {
    // This weight is used as the icon size in dp: 24 when expanded, 16 otherwise.
    val rowWeight = if (expanded) 24f else 16f
    val textStyle = if (expanded) {
        LocalAppTypography.current.body.large
    } else {
        LocalAppTypography.current.body.regular
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The singleLine flag chooses the layout. False puts the icon before start-aligned text.
        // True puts the text first, aligned to the end, with the icon after it, so the right-hand
        // cells of showDetailRows mirror the left ones.
        if (!singleLine) {
            showRowIcon(rowWeight, testTag, iconRes)
        }
        // Weight 1f lets the text take all the width left by the icon and the 8.dp spacing. Its
        // tag is the row tag plus "_text", matching the "_icon" suffix added in showRowIcon.
        Text(
            text = value,
            modifier = Modifier.weight(1f).testTag(testTag + "_text"),
            color = LocalAppColors.current.text.secondary,
            textAlign = if (singleLine) TextAlign.End else TextAlign.Start,
            style = textStyle
        )
        if (singleLine) {
            showRowIcon(rowWeight, testTag, iconRes)
        }
    }
}

@Composable
fun showDetailRows(
    details: ChallengeDetails,
    expanded: Boolean
) {
    // The four details are laid out as a two-by-two grid. Each Row gives both cells weight 1f, so
    // they share the width equally, and the rows are 24.dp apart when expanded, 8.dp otherwise.
    Column(
        verticalArrangement = Arrangement.spacedBy(if (expanded) 24.dp else 8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            // A null detail becomes an empty string, so its cell still renders with its icon and
            // blank text, which keeps the grid aligned.
            showDetailRow(
                iconRes = R.drawable.baseline_event_24,
                value = details.date ?: "",
                testTag = "cls_challenge_detail_date",
                expanded = expanded,
                modifier = Modifier.weight(1f),
                singleLine = false
            )
            showDetailRow(
                iconRes = R.drawable.baseline_web_24,
                value = details.device ?: "",
                testTag = "cls_challenge_browser",
                expanded = expanded,
                modifier = Modifier.weight(1f),
                singleLine = true
            )
        }
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            showDetailRow(
                iconRes = R.drawable.baseline_devices_other_24,
                value = details.ip ?: "",
                testTag = "cls_challenge_ip",
                expanded = expanded,
                modifier = Modifier.weight(1f),
                singleLine = false
            )
            showDetailRow(
                iconRes = R.drawable.baseline_location_on_24,
                value = details.location ?: "",
                testTag = "cls_challenge_location",
                expanded = expanded,
                modifier = Modifier.weight(1f),
                singleLine = true
            )
        }
    }
}

@Composable
fun showHtmlContent(
    sendReview: ClsLocationData,
    onClose: () -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    // The state is keyed on the string form of sendReview. A new camera state, starting at zoom 12
    // on the given latitude and longitude, is created only when that string changes; otherwise the
    // current camera position is kept across recompositions.
    val cameraPositionState = rememberCameraPositionState(key = sendReview.toString()) {
        position = CameraPosition.fromLatLngZoom(LatLng(sendReview.latitude, sendReview.longitude), 12f)
    }
    val uiSettings = remember {
        // All ten positional flags are false, which turns off every UI setting they control.
        // remember builds this object only once.
        MapUiSettings(false, false, false, false, false, false, false, false, false, false)
    }
    // The dark map style is only applied in night mode
    val properties = remember(context) {
        // This is computed once per context, so the style resource is loaded once rather than on
        // each recomposition.
        MapProperties(
            mapStyleOptions = if (isNightMode(context.resources)) {
                MapStyleOptions.loadRawResourceStyle(context, R.raw.station)
            } else {
                null
            }
        )
    }

    // Any tap on the map calls onClose; showChallengeDetails passes its onMapReady callback here.
    GoogleMap(
        modifier = modifier,
        cameraPositionState = cameraPositionState,
        properties = properties,
        uiSettings = uiSettings,
        onMapClick = { onClose() }
    )
}

@Composable
fun showRowIcon(
    size: Float,
    testTag: String,
    iconRes: Int
) {
    // Every icon gets the same content description string, whatever iconRes is. The tag is the row
    // tag plus "_icon".
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = stringResource(id = R.string.helper_liquid),
        modifier = Modifier
            .size(size.dp)
            .testTag(testTag + "_icon"),
        tint = LocalAppColors.current.icon.secondary
    )
}

@Composable
fun drawIssuerAndAccount(
    issuer: String,
    accountName: String,
    expanded: Boolean,
    modifier: Modifier
) {
    val issuerStyle = if (expanded) {
        LocalAppTypography.current.title.large
    } else {
        LocalAppTypography.current.title.medium
    }
    val accountStyle = if (expanded) {
        LocalAppTypography.current.body.large
    } else {
        LocalAppTypography.current.body.regular
    }
    // Both texts fill the width and are centred. The extra 16.dp of vertical padding applies only
    // when expanded.
    Column(
        modifier = modifier.padding(vertical = if (expanded) 16.dp else 0.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = issuer,
            modifier = Modifier.fillMaxWidth().testTag("cls_challenge_issuer_text"),
            color = LocalAppColors.current.text.primary,
            textAlign = TextAlign.Center,
            style = issuerStyle
        )
        Text(
            text = accountName,
            modifier = Modifier.fillMaxWidth().testTag("cls_challenge_account_name_text"),
            color = LocalAppColors.current.text.secondary,
            textAlign = TextAlign.Center,
            style = accountStyle
        )
    }
}

@Composable
fun showChallengeDetails(
    details: ChallengeDetails,
    timer: ChallengeTimerState,
    expanded: Boolean,
    compact: Boolean,
    modifier: Modifier,
    onMapReady: () -> Unit
) {
    // These sizes derive from compact. With compact true, the map is 176.dp high with 40.dp above
    // it, and the bottom block gets 16.dp of top padding; otherwise the values are 128.dp, 16.dp
    // and 8.dp.
    val offset = if (compact) 176f else 128f
    val progressBottom = if (compact) 40f else 16f
    val progressEnd = if (compact) 16f else 8f

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The compact flag, not expanded, is forwarded as each child's expanded argument. So the
        // compact layout gets the larger fonts, timer and icons.
        drawIssuerAndAccount(
            issuer = details.issuer ?: "",
            accountName = details.accountName ?: "",
            expanded = compact,
            modifier = Modifier.fillMaxWidth()
        )
        // When compact is false, the two weighted spacers split the leftover height evenly above
        // and below the timer, centring it between the headings and the details. When compact is
        // true, the children stack directly.
        if (!compact) {
            Spacer(modifier = Modifier.weight(1f))
        }
        showProgress(
            timer = timer,
            expanded = compact
        )
        if (!compact) {
            Spacer(modifier = Modifier.weight(1f))
        }
        // The grid shows when at least one of the four details is non-null and non-empty. For
        // example, date "" with the other three null hides it, while a lone non-empty ip shows all
        // four cells with the rest blank.
        AnimatedVisibility(
            visible = listOf(details.date, details.ip, details.device, details.location).any { !it.isNullOrEmpty() }
        ) {
            showDetailRows(
                details = details,
                expanded = compact
            )
        }
        AnimatedVisibility(
            visible = details.latLng != null
        ) {
            // The null check is repeated inside because the content can still compose while the
            // exit animation runs after latLng turns null.
            details.latLng?.let { coordinates ->
                showHtmlContent(
                    sendReview = coordinates,
                    onClose = onMapReady,
                    modifier = Modifier
                        .padding(top = progressBottom.dp)
                        .fillMaxWidth()
                        .height(offset.dp)
                )
            }
        }
        // Whether this last block shows depends only on expanded. connectionErrorContent receives
        // progressEnd as its top padding.
        AnimatedVisibility(
            visible = expanded,
            content = connectionErrorContent(topPadding = progressEnd)
        )
    }
}
