/*
 * Builds a full-screen sheet from two parts: a width-capped content area that can scroll, and an
 * action surface holding top-bar buttons and a footer. A ConstraintLayout places both parts, using
 * constraints from SheetConstraints keyed on arrangement and compactness. The parts are matched to
 * those constraints through ContentLayoutId and ActionSurfaceLayoutId, so they must keep those
 * ids. TopBarScaffold wraps the sheet in a Scaffold with an optional close button and passes the
 * Scaffold's padding down.
 */
package app.ui.actionable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import windowsize.WindowHeightSizeClass
import windowsize.WindowWidthSizeClass
import windowsize.Compact
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import app.util.enableTestTags
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import app.theme.colors.LocalAppTheme
import app.ui.arrangement.ColumnArrangement
import app.ui.buttons.ActionIconButton
import app.ui.buttons.ButtonRowScope
import app.ui.windowsize.LocalWindowSizeClass

@Composable
fun AnimatedSheet(
    modifier: Modifier,
    topBar: (@Composable ButtonRowScope.() -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    arrangement: ColumnArrangement = ColumnArrangement.SpaceBetween,
    scrollable: Boolean = true,
    draggable: Boolean = true,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        val windowSizeClass = LocalWindowSizeClass.current
        val isCompactHeight = windowSizeClass.heightSizeClass == WindowHeightSizeClass.Compact
        val isCompactWidth = windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact
        // The constraints treat the sheet as compact if either dimension is. The action surface
        // only gets the height flag, and the width flag decides full width. For example, compact
        // width with normal height gives compact constraints and a full-width surface without
        // compact padding.
        val compact = isCompactWidth || isCompactHeight
        // remember rebuilds the constraint description only when compact or arrangement changes.
        val constraintSet = ConstraintSet(remember(compact, arrangement) { SheetConstraints(arrangement, compact) })
        ConstraintLayout(
            constraintSet = constraintSet,
            modifier = Modifier.align(Alignment.TopCenter).fillMaxSize(),
        ) {
            // A scrollable sheet scrolls its content in the height the action surface leaves.
            if (scrollable) {
                // Width is capped only when the window width is not compact.
                ScrollableContentColumn(rememberScrollState(), content, !isCompactWidth, Modifier)
            } else {
            ContentColumn(
                content = content,
                constrainWidth = !isCompactWidth,
                modifier = Modifier,
            )
            }
            // The surface is raised 8dp above scrolling content and stays flat when the content
            // does not scroll.
            ActionSurface(
                modifier = Modifier,
                topBar = topBar,
                footer = footer,
                elevated = scrollable,
                fullWidth = isCompactWidth,
                compact = isCompactHeight,
                arrangement = arrangement,
            )
        }
    }
}

/**
 * The topBar buttons go to the sheet's action surface, not to the Scaffold's top bar slot, which
 * only ever holds the close button.
 */
@Composable
fun TopBarScaffold(
    modifier: Modifier = Modifier,
    showClose: Boolean = false,
    onClose: () -> Unit = {},
    topBar: @Composable ButtonRowScope.() -> Unit,
    footer: (@Composable () -> Unit)? = null,
    arrangement: ColumnArrangement = ColumnArrangement.SpaceBetween,
    scrollable: Boolean = true,
    draggable: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Status bar padding is applied outside the Scaffold. The Scaffold's own inner padding is then
    // passed to the sheet.
    Scaffold(
        modifier = modifier.fillMaxSize().statusBarsPadding().enableTestTags(),
        topBar = {
            if (showClose) {
                CloseButton(onClick = onClose)
            }
        },
    ) { padding ->
        AnimatedSheet(
            modifier = Modifier.padding(padding),
            topBar = topBar,
            footer = footer,
            arrangement = arrangement,
            scrollable = scrollable,
            draggable = draggable,
            content = content,
        )
    }
}

@Composable
fun ActionSurface(
    modifier: Modifier,
    topBar: (@Composable ButtonRowScope.() -> Unit)?,
    footer: (@Composable () -> Unit)?,
    elevated: Boolean,
    fullWidth: Boolean,
    compact: Boolean,
    arrangement: ColumnArrangement,
) {
    // The layoutId binds this surface to its place in the sheet's constraint set. It fills the
    // available width, while its column applies the 420dp cap.
    Surface(
        modifier = modifier.layoutId(ActionSurfaceLayoutId).fillMaxWidth(),
        color = LocalAppTheme.current.colors.surface,
        elevation = if (elevated) 8.dp else 0.dp,
    ) {
        ArrangedColumnContent(compact, arrangement, fullWidth, topBar, footer)
    }
}

@Composable
fun ContentColumn(
    content: @Composable () -> Unit,
    constrainWidth: Boolean,
    modifier: Modifier,
) {
    // The outer box fills the width and centres the inner box. The inner box is capped at 546dp
    // when constrained and has no maximum with Dp.Unspecified.
    Box(
        modifier = modifier.layoutId(ContentLayoutId).fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Box(modifier = Modifier.widthIn(max = if (constrainWidth) 546.dp else Dp.Unspecified)) {
            content()
        }
    }
}

@Composable
fun CloseButton(onClick: () -> Unit) {
    ActionIconButton(
        onClick = onClick,
        modifier = Modifier.size(24.dp),
        testTag = "close_action",
    ) {
        // There is no content description, so the icon gives no label to accessibility services.
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}

@Composable
fun ScrollableContentColumn(
    state: ScrollState,
    content: @Composable () -> Unit,
    constrainWidth: Boolean,
    modifier: Modifier,
) {
    // The scroll modifier comes before the layoutId and width that ContentColumn adds. The caller
    // owns the ScrollState, and AnimatedSheet remembers it so the scroll position survives
    // recomposition.
    ContentColumn(content, constrainWidth, modifier.verticalScroll(state))
}
