package app.wrappers

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.typography.CacheHolder
import app.ui.layout.SectionHeader
import app.util.withResourceName
import com.dranenix.authenticator.R
import ui.shapes.LocalAppShapes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay

/**
 * A composable that tells which part of a multi-part QR code sequence was scanned.
 *
 * This component is shown briefly in place of the progress view while the first
 * QR code of the batch has just been scanned.
 *
 * @param part The index of the scanned part (0-based).
 * @param total The total number of expected parts.
 * @param modifier The [Modifier] to be applied to this component.
 * @param testTagPrefix A prefix to be used for automated UI testing tags.
 */
@Composable
private fun ScannedPartMessage(
    part: Int,
    total: Int,
    modifier: Modifier = Modifier,
    testTagPrefix: String,
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(10.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // Icon indicating that a QR code was successfully scanned.
    Icon(
        painterResource(R.drawable.ic_action_circle_check),
        stringResource(R.string.multi_sync_scanning),
        Modifier.withResourceName(testTagPrefix, "check_icon"),
        LocalAppColors.current.icon.success,
    )

    // Informative text describing which part was scanned.
    Text(
        text = stringResource(R.string.multi_sync_qr_code_scanned, part + 1, total),
        modifier = Modifier.withResourceName(testTagPrefix, "qr_code_scanned_text"),
        color = LocalAppColors.current.text.success,
        style = CacheHolder.current.body.button,
    )
}

/**
 * A row of individual progress bars, one for each part of a multi-part QR code sequence.
 *
 * Each bar animates in from 0% to 100% when its corresponding part is scanned.
 *
 * @param progressList The list of booleans indicating if each part has been scanned.
 * @param modifier The [Modifier] to be applied to this component.
 * @param testTagPrefix A prefix to be used for automated UI testing tags.
 */
@Composable
private fun ProgressBarRow(
    progressList: ImmutableList<Boolean>,
    modifier: Modifier = Modifier,
    testTagPrefix: String,
) {
    // Container for the progress bars.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // There is one bar per part, in list order. An empty list draws no bars.
        for (index in progressList.indices) {
            // Keying by index ties each bar's remembered animation to its part position. A bar
            // animates, over 300 ms, only when its own flag changes.
            key(index) {
                // Animates the progress bar for each part when it's scanned.
                val animatedProgress by animateFloatAsState(
                    targetValue = if (progressList[index]) 1f else 0f,
                    animationSpec = tween(durationMillis = 300),
                    label = "LineProgressIndicator${index}Animation",
                )

                // weight(1f) gives every bar an equal share of the row after the 8.dp gaps. With 4
                // parts, each bar is (width − 24.dp) / 4 wide. The rounded background gives the
                // track its shape behind the indicator.
                val progressIndicatorModifier = Modifier
                    .height(2.dp)
                    .weight(1f)
                    .background(LocalAppColors.current.border.secondary, RoundedCornerShape(2.dp))
                    .withResourceName(testTagPrefix, "progress_indicator_$index")

                // An indicator for each part of the QR code sequence.
                LinearProgressIndicator(
                    progress = animatedProgress,
                    modifier = progressIndicatorModifier,
                    color = LocalAppColors.current.icon.success,
                    trackColor = LocalAppColors.current.border.secondary,
                )
            }
        }
    }
}

/**
 * A banner that displays the progress of a multi-QR code import.
 *
 * It handles two display modes:
 * 1. Progress View: An icon, title, help text and progress bars showing the overall import status.
 * 2. Scanned Part View: A message shown for one second when the first part of the batch was scanned.
 *
 * While the progress view is shown, the banner pulses whenever the number of scanned parts changes.
 *
 * @param state The [MultiQrImportProgressState] containing the current import data.
 * @param modifier The [Modifier] to be applied to this banner.
 * @param testTagPrefix A prefix for consistent UI testing tags.
 */
@Composable
internal fun MultiQrImportProgress(
    state: MultiQrImportProgressState,
    modifier: Modifier = Modifier,
    testTagPrefix: String,
) {
    // State to toggle between the progress view and the scanned part message.
    val shouldFlashState = remember { mutableStateOf(state.scannedCount == 1) }

    // State for the pulse animation.
    val shouldPulse = remember { mutableStateOf(false) }

    // Animates the background color of the banner during a pulse.
    val pulseBackgroundColor by animateColorAsState(
        targetValue = if (shouldPulse.value)
            LocalAppColors.current.background.successSecondary else LocalAppColors.current.background.primary,
        animationSpec = tween(durationMillis = 300),
        label = "MultiQrAlertBackgroundColorAnimation"
    )

    // Animates the text color during a pulse.
    val pulseContentColor by animateColorAsState(
        targetValue = if (shouldPulse.value)
            LocalAppColors.current.text.success else LocalAppColors.current.text.primary,
        animationSpec = tween(durationMillis = 300),
        label = "MultiQrAlertTextColorAnimation",
    )

    // The main container for the alert banner.
    SectionHeader(modifier, LocalAppShapes.current.medium) {
        // Animated transition between the scanned part message and the import progress.
        Crossfade(
            targetState = shouldFlashState.value,
            modifier = Modifier
                .fillMaxWidth()
                .background(pulseBackgroundColor, RectangleShape),
            label = "MultiQrAlertCrossfadeAnimation",
        ) { isFlashing ->
            if (isFlashing) {
                // The index of the first scanned part.
                val lastScannedPart = state.batchPartsScannedStateList.indexOfFirst { it }
                // Displays a temporary confirmation of a scanned QR part.
                ScannedPartMessage(
                    part = lastScannedPart,
                    total = state.totalCount,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    testTagPrefix = testTagPrefix,
                )
            } else {
                // Displays the import status (title, help text, progress bars).
                MultiQrImportProgressContent(
                    state = state,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    color = pulseContentColor,
                    testTagPrefix = testTagPrefix,
                )
            }
        }
    }

    // Effect to dismiss the scanned part message after a 1-second delay.
    LaunchedEffect(Unit) {
        // shouldFlashState was set once, at first composition. So the one-second message appears
        // only if exactly one part was already scanned when this banner entered composition.
        // Because the key is Unit, a later scan never brings the message back.
        if (shouldFlashState.value) {
            // After 1000 ms the Crossfade switches to the progress view. If the banner leaves
            // composition earlier, the delay is cancelled.
            delay(1000)
            shouldFlashState.value = false
        }
    }

    // Effect to trigger the pulse animation whenever the scanned count changes while the message is not shown.
    LaunchedEffect(state.scannedCount) {
        // This effect also runs on first composition, so a banner that opens without the message
        // pulses once. While the message is up, count changes are skipped rather than queued, so
        // no pulse follows its dismissal.
        if (shouldFlashState.value) return@LaunchedEffect
        // A new count cancels a running pulse mid-delay and leaves shouldPulse true. The restarted
        // effect sets it again and clears it 300 ms after the latest change, which matches the 300
        // ms colour animations.
        shouldPulse.value = true
        delay(300)
        shouldPulse.value = false
    }
}

/**
 * The main progress view for a multi-QR code import.
 *
 * @param state The [MultiQrImportProgressState] containing the import data.
 * @param modifier The [Modifier] to be applied to the container.
 * @param color The color of the help text (animated during a pulse).
 * @param testTagPrefix A prefix for consistent UI testing tags.
 */
@Composable
private fun MultiQrImportProgressContent(
    state: MultiQrImportProgressState,
    modifier: Modifier = Modifier,
    color: Color,
    testTagPrefix: String,
) = Column(modifier) {
    // Icon and title of the import.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Import icon
        Icon(
            painterResource(R.drawable.ic_action_qr),
            stringResource(R.string.multi_sync_scanning),
            Modifier.withResourceName(testTagPrefix, "import_icon"),
            LocalAppColors.current.icon.secondary,
        )

        // Title text
        Text(
            text = stringResource(R.string.multi_sync_import_accounts),
            modifier = Modifier.withResourceName(testTagPrefix, "import_accounts_text"),
            color = LocalAppColors.current.text.secondary,
            style = CacheHolder.current.body.caption,
        )
    }

    // Spacing before the detailed breakdown.
    Spacer(modifier = Modifier.height(4.dp))

    // Help text with the number of the next part to scan and the total count.
    val currentPart = when (state.scannedCount) {
        // Once every part is scanned there is no unscanned index (indexOfFirst would give -1), so
        // the count itself is shown, e.g. 3 of 3. Otherwise the next part is the first unscanned
        // index + 1: [true, false, true] gives part 2 of 3. An empty list matches this branch and
        // gives 0 of 0.
        state.totalCount -> state.scannedCount
        else -> state.batchPartsScannedStateList.indexOfFirst { !it } + 1
    }
    Text(
        text = stringResource(
            R.string.multi_sync_scan_qr_code_help_text,
            currentPart,
            state.totalCount,
        ),
        modifier = Modifier.withResourceName(testTagPrefix, "scan_qr_code_help_text"),
        color = color,
        style = CacheHolder.current.body.button,
    )

    Spacer(modifier = Modifier.height(8.dp))

    // Row of progress bars for individual QR codes.
    ProgressBarRow(
        state.batchPartsScannedStateList,
        Modifier.fillMaxWidth(),
        testTagPrefix,
    )
}
