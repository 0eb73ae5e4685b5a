/*
 * Draws the checkup status badge: a circle filled with an animated vertical gradient, a progress
 * ring on top and a security icon that crossfades when the state changes. stateIndicator picks the
 * gradient colours and icon from CheckupIconState and passes state.progress to progressIndicator.
 * progressIndicator animates that value and draws a full background ring behind the progress arc.
 * The colour and progress animations share 1500 ms tweens, so they move together.
 */
package security.checkup.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.LocalAppColors
import com.dranenix.authenticator.ui.security.checkup.CheckupIconState

/**
 * Top gradient shade used for the no-action-needed state.
 */
private val warningShadeColor = Color(0xFFF2F4F5)

@Composable
internal fun progressIndicator(
    progress: Float,
    trackColor: Color = LocalAppColors.current.status.success,
    backgroundColor: Color = LocalAppColors.current.border.highlighted,
    strokeWidth: Dp = 8.dp,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    // Converts strokeWidth to pixels, recomputed only when density changes.
    val stroke = remember(density) {
        Stroke(width = with(density) { strokeWidth.toPx() }, cap = StrokeCap.Butt)
    }
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = 1500),
        label = "ProgressAnimation"
    )
    // Rotating the box by 180 degrees turns both the ring and the arc, so progress starts from the
    // opposite point it otherwise would.
    Box(
        modifier = modifier
            .rotate(-180f),
        contentAlignment = Alignment.Center
    ) {
        // Full ring drawn behind the progress arc
        Canvas(modifier = Modifier.matchParentSize()) {
            drawCircle(
                color = backgroundColor,
                radius = size.minDimension / 2 - stroke.width / 2,
                style = stroke
            )
        }
        // Uses the animated value, so a new progress glides over 1500 ms from the previous one.
        CircularProgressIndicator(
            progress = animatedProgress,
            modifier = Modifier.matchParentSize(),
            color = trackColor,
            strokeWidth = strokeWidth
        )

    }
}

@Composable
internal fun stateIndicator(
    state: CheckupIconState,
    modifier: Modifier = Modifier
) {
    // Bottom gradient stop: light primary when action is needed, success colour otherwise.
    val animateFinalColor = animateColorAsState(
        targetValue = when (state) {
            is CheckupIconState.ActionNeededState -> LocalAppColors.current.primary.light
            is CheckupIconState.NoActionNeededState -> LocalAppColors.current.status.success
        },
        animationSpec = tween(durationMillis = 1500),
        label = "CircleBottomShadeColorAnimation"
    )
    // Top gradient stop: in ActionNeededState both stops are equal, giving a flat fill. In
    // NoActionNeededState it fades from warningShadeColor down to the success colour.
    val animateInitial = animateColorAsState(
        targetValue = when (state) {
            is CheckupIconState.ActionNeededState -> LocalAppColors.current.primary.light
            is CheckupIconState.NoActionNeededState -> warningShadeColor
        },
        animationSpec = tween(durationMillis = 1500),
        label = "CircleTopShadeColorAnimation"
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            Modifier
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            animateInitial.value,
                            animateFinalColor.value
                        )
                    ),
                    shape = CircleShape
                )
        ) {
            // The 130 dp ring sizes the Box, which the gradient background fills as a circle.
            progressIndicator(state.progress, modifier = Modifier.size(130.dp))
            // Equality with the NoActionNeededState object is true only in that state and feeds
            // CheckupIcons.iconLambda. The icon sits at the bottom centre inside the ring.
            Crossfade(
                targetState = state == CheckupIconState.NoActionNeededState,
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                label = "SecurityIconAnimation",
                content = CheckupIcons.iconLambda
            )
        }
    }
}
