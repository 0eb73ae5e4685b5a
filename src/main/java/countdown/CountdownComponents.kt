/*
 * Draws a passcode row: the code text (masked while focused), a selection icon or a spacer, and a
 * circular countdown whose progress animates as time elapses. CountdownRow places IconWithText and
 * CountdownProgress side by side, and IconWithText wraps TotpPasscodeText. Remaining time arrives
 * as a lambda that CountdownProgress invokes itself. Colors go through resolveTint, which picks
 * the theme highlight when active and a given tint otherwise.
 */
package countdown

import com.dranenix.authenticator.R
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import modifiers.testTagWithPrefix
import theme.LocalAppColors
import timer.CountdownTimer
import typography.LocalAppTypography

/**
 * A 350 ms tween with a custom cubic easing, used for the progress animation so each step in
 * remaining time glides rather than jumps.
 */
val progressSpec =
    tween<Float>(
        durationMillis = 350,
        easing = CubicBezierEasing(0.8f, 0.5f, 0.5f, 0.8f),
    )

@Composable
fun CountdownProgress(
    remainingSeconds: () -> Long,
    totalSeconds: Int,
    isActive: Boolean,
    modifier: Modifier,
    testTag: String,
) {
    // Because the lambda is invoked here, any state it reads is read in this composable's scope,
    // not in CountdownRow's.
    val seconds = remainingSeconds()
    val colors = LocalAppColors.current.text
    // Inactive timers use the muted text color; active ones get the highlight color.
    val progressColor = resolveTint(isActive, colors.muted)

    // Progress is the fraction elapsed: with 10 of 30 seconds left it is 1 - 10/30 ≈ 0.667, and
    // with 0 left it is 1.
    val progress =
        if (totalSeconds == 0) {
            // A zero total would make the float division infinite or NaN, so progress is pinned to
            // 0 instead.
            0f
        } else {
            1 - (seconds.toFloat() / totalSeconds)
        }

    // Each new target starts a fresh tween from the current animated value toward the new
    // progress.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = progressSpec,
        label = "CountdownProgressAnimation",
    )

    // Keyed on seconds, so the string is rebuilt only when the whole-second count changes.
    val counterText = remember(seconds) { seconds.toString() }

    // The counter text is drawn inside the timer in the same color passed to the timer.
    CountdownTimer(
        animatedProgress,
        modifier,
        color = progressColor,
        strokeWidth = 3,
    ) {
        Text(
            text = counterText,
            modifier =
                Modifier
                    .padding(2.dp)
                    .align(Alignment.Center)
                    .testTagWithPrefix(testTag, "countdown_timer_text"),
            color = progressColor,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.label.small,
        )
    }
}

@Composable
fun IconWithText(
    text: String,
    isFocused: Boolean,
    isSelected: Boolean,
    showIcon: Boolean,
    modifier: Modifier,
    testTag: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A non-filling weight lets a long code shrink to the space left after the icon box,
        // without forcing short codes to stretch.
        TotpPasscodeText(
            text = text,
            isFocused = isFocused,
            isSelected = isSelected,
            modifier = Modifier.weight(1f, fill = false),
            testTag = testTag,
        )
        Box(
            modifier =
                Modifier
                    .padding(horizontal = 10.dp)
                    .testTagWithPrefix(testTag, "icon_container"),
        ) {
            if (showIcon) {
                val drawable =
                    painterResource(
                        if (isFocused) {
                            R.drawable.ic_check_circle_green
                        } else {
                            R.drawable.ic_add_circle_blue
                        },
                    )
                Icon(
                    painter = drawable,
                    contentDescription = stringResource(R.string.desc_select_code),
                    tint = LocalAppColors.current.icon.tint,
                )
            } else {
                // Keeps the row width stable when no icon is shown
                Box(Modifier.width(24.dp))
            }
        }
    }
}

@Composable
fun CountdownRow(
    text: String,
    isFocused: Boolean,
    isSelected: Boolean,
    showIcon: Boolean,
    remainingSeconds: () -> Long,
    totalSeconds: Int,
    modifier: Modifier,
    testTag: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 32 dp timer keeps its size while the text and icon take at most the remaining width.
        IconWithText(
            text = text,
            isFocused = isFocused,
            isSelected = isSelected,
            showIcon = showIcon,
            modifier = Modifier.weight(1f, fill = false),
            testTag = testTag,
        )

        // The timer is highlighted whenever the row is selected.
        CountdownProgress(
            remainingSeconds = remainingSeconds,
            totalSeconds = totalSeconds,
            isActive = isSelected,
            modifier = Modifier.size(32.dp),
            testTag = testTag,
        )
    }
}

@Composable
fun TotpPasscodeText(
    text: String,
    isFocused: Boolean,
    isSelected: Boolean,
    modifier: Modifier,
    testTag: String,
) {
    // Example: "123 456" shows as "••• •••" while focused and unchanged otherwise.
    val displayedText =
        remember(isFocused, text) {
            if (isFocused) {
                // While focused, every character but whitespace (the gaps between groups) becomes '•'. The
                // result is cached per focus state and text.
                text.map { if (it.isWhitespace()) it else '•' }.joinToString("")
            } else {
                text
            }
        }

    // Only a selected, unfocused code is highlighted; a masked code keeps the primary text color
    // even when selected.
    val color = resolveTint(isSelected && !isFocused)
    val codeStyles = LocalAppTypography.current.custom

    Text(
        text = displayedText,
        modifier = modifier.testTagWithPrefix(testTag, "totp_passcode_text"),
        color = color,
        style = if (isFocused) codeStyles.obscured else codeStyles.regular,
    )
}

@Composable
fun resolveTint(
    isActive: Boolean,
    tint: Color = LocalAppColors.current.text.primary,
): Color {
    val colors = LocalAppColors.current.text
    // The highlight color is part of the key, so a theme change recomputes the result.
    return remember(isActive, tint, colors.highlight) {
        if (isActive) colors.highlight else tint
    }
}
