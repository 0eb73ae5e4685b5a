/*
 * Stacks three composable slots in a centered column that scrolls vertically, with gaps set by the
 * window width class and default text styles for the second and third slots. A bottom gradient
 * fades in over the column while the scroll state can still move forward. Callers may pass the
 * ScrollState, named isSplit, to observe or drive the scroll; otherwise one is remembered per call
 * site.
 */
package app.ui.compose2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import windowsize.LocalWindowSizeClass
import windowsize.WindowWidthSizeClass

@Composable
fun SplitLayout(
    content: @Composable () -> Unit,
    content2: @Composable () -> Unit,
    content3: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    isSplit: ScrollState = rememberScrollState(),
) {
    // Derived once per scroll state, so this composable recomposes only when the can-scroll flag
    // flips, not on every scroll offset.
    val canScroll = rememberCanScroll(isSplit)
    // Read from a composition local, so a window resize that changes the class recomposes and
    // re-picks both spacings.
    val widthClass = LocalWindowSizeClass.current.widthSizeClass
    // Compact width gets 16 of header spacing, all others 32. Title spacing is 12 for compact,
    // 32 for expanded and 16 otherwise.
    val headerSpacing = if (widthClass == WindowWidthSizeClass.COMPACT) 16.dp else 32.dp
    val titleSpacing = if (widthClass == WindowWidthSizeClass.COMPACT) {
        12.dp
    } else if (widthClass != WindowWidthSizeClass.EXPANDED) {
        16.dp
    } else {
        32.dp
    }
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // The Box lets the gradient overlay the column's bottom edge instead of taking space below it;
    // in the column, verticalScroll precedes padding, so the 16dp padding scrolls with the
    // content.
    Box(modifier = modifier) {
        // Scrollable, padded column with the three content slots.
        Column(
            modifier = Modifier.verticalScroll(isSplit).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            content()
            Spacer(Modifier.height(headerSpacing))
            // ProvideTextStyle only sets the default, so Text in content2 or content3 that passes
            // its own style keeps it.
            ProvideTextStyle(typography.title.large.copy(color = colors.text.primary), content2)
            Spacer(Modifier.height(titleSpacing))
            ProvideTextStyle(typography.body.regular.copy(color = colors.text.primary), content3)
        }
        // The gradient is visible only while the column can scroll further.
        AnimatedVisibility(
            visible = canScroll.value,
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
            enter = fadeIn(),
            exit = fadeOut(),
            content = bottomGradient,
        )
    }
}

/** A transparent-to-shadow strip 8dp high. */
private val bottomGradient: @Composable AnimatedVisibilityScope.() -> Unit = {
    val end = LocalAppColors.current.surface.shadow.copy(alpha = 0.13f)
    Box(
        Modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(Brush.verticalGradient(listOf(Color.Transparent, end)))
    )
}

/** True while [scrollState] can scroll further down. */
@Composable
private fun rememberCanScroll(scrollState: ScrollState): State<Boolean> =
    remember(scrollState) { derivedStateOf { scrollState.canScrollForward } }
