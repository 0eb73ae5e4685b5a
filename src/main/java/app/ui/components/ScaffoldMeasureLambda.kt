/*
 * Measures and places the slots of a scaffold-style screen in one subcompose pass. The top bar,
 * snackbar, floating action button, bottom bar and main content are composed and measured in that
 * order because later slots need earlier results. The FAB placement reaches the bottom bar through
 * LocalFabPlacement. The bottom bar height then sets the FAB and snackbar offsets and the
 * content's bottom padding. Everything is placed in a layout that fills the incoming maximum
 * constraints.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

internal class ScaffoldMeasureLambda(
    private val topBar: @Composable () -> Unit,
    private val snackbar: @Composable () -> Unit,
    private val fab: @Composable () -> Unit,
    private val fabPosition: Int,
    private val windowInsets: WindowInsets,
    private val bottomBar: @Composable () -> Unit,
    private val content: @Composable (PaddingValues) -> Unit,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult = with(scope) {
        // The layout always takes the maximum width and height, so the incoming constraints are
        // expected to be bounded.
        val layoutWidth = constraints.maxWidth
        val layoutHeight = constraints.maxHeight
        // Minimums are dropped for every slot, so children may measure smaller than the scaffold.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        // Measure top bar
        val topBarPlaceables = subcompose(ScaffoldSlot.TopBar, topBar)
            .map { it.measure(looseConstraints) }
        val topBarHeight = topBarPlaceables.maxOfOrNull(Placeable::height) ?: 0

        // Measure snackbar
        val snackbarPlaceables = subcompose(ScaffoldSlot.Snackbar, snackbar).map {
            // Snackbar and FAB are measured in space shrunk by the side and bottom insets, e.g.
            // 400px wide with 20px left and right insets leaves a max width of 360.
            val sideInsets = windowInsets.getLeft(this, layoutDirection) +
                    windowInsets.getRight(this, layoutDirection)
            val bottomInset = windowInsets.getBottom(this)
            it.measure(looseConstraints.offset(-sideInsets, -bottomInset))
        }
        val snackbarHeight = snackbarPlaceables.maxOfOrNull(Placeable::height) ?: 0

        // Measure FAB
        val fabSpacingPx = FabSpacing.roundToPx()
        val fabPlaceables = subcompose(ScaffoldSlot.Fab, fab).map {
            val sideInsets = windowInsets.getLeft(this, layoutDirection) +
                    windowInsets.getRight(this, layoutDirection)
            val bottomInset = windowInsets.getBottom(this)
            it.measure(looseConstraints.offset(-sideInsets, -bottomInset))
        }

        // No placement is made when the slot is empty or measures zero in either dimension, which
        // also leaves the FAB out of the snackbar offset.
        val fabPlacement = if (fabPlaceables.isNotEmpty()) {
            val fabWidth = fabPlaceables.maxOf(Placeable::width)
            val fabHeight = fabPlaceables.maxOf(Placeable::height)
            if (fabWidth != 0 && fabHeight != 0) {
                FabPlacement(
                    left = when (fabPosition) {
                        // Align to start, respecting layout direction (RTL = right)
                        0 -> if (layoutDirection == LayoutDirection.Ltr) {
                            fabSpacingPx
                        } else {
                            // Example: width 1080, spacing 48 and FAB width 168 give left 864 for
                            // start alignment in RTL.
                            layoutWidth - fabSpacingPx - fabWidth
                        }
                        // Align to end, respecting layout direction (RTL = left)
                        2 -> if (layoutDirection != LayoutDirection.Ltr) {
                            fabSpacingPx
                        } else {
                            layoutWidth - fabSpacingPx - fabWidth
                        }
                        // Center horizontally
                        else -> (layoutWidth - fabWidth) / 2
                    },
                    height = fabHeight
                )
            } else null
        } else null

        // Measure bottom bar
        val bottomBarPlaceables = subcompose(ScaffoldSlot.BottomBar) {
            CompositionLocalProvider(LocalFabPlacement provides fabPlacement, content = bottomBar)
        }.map { it.measure(looseConstraints) }
        // Stays null when no bottom bar was emitted, which later selects inset-based offsets
        // instead of a bar height.
        val bottomBarHeight = bottomBarPlaceables.maxOfOrNull(Placeable::height)

        // Distance from the layout bottom to the FAB's top edge; a bottom bar's height replaces
        // the bottom inset, e.g. bar 150, FAB 168 and spacing 48 give 366.
        val fabOffsetFromBottom = fabPlacement?.let {
            if (bottomBarHeight == null) {
                it.height + fabSpacingPx + windowInsets.getBottom(this)
            } else {
                bottomBarHeight + it.height + fabSpacingPx
            }
        }

        val snackbarOffsetFromBottom = if (snackbarHeight != 0) {
            // The snackbar stacks above the FAB if present, else above the bottom bar, else above
            // the bottom inset; a zero-height snackbar gets offset 0.
            snackbarHeight + (fabOffsetFromBottom ?: bottomBarHeight ?: windowInsets.getBottom(this))
        } else {
            0
        }

        // Content only loses the top bar's height and still extends under the bottom bar, which is
        // why that bar's height is passed as bottom padding.
        val bodyContentHeight = layoutHeight - topBarHeight

        // Measure main content
        val bodyContentPlaceables = subcompose(ScaffoldSlot.MainContent) {
            // The top inset is used only without a top bar, since content otherwise starts below
            // it, and the bottom inset gives way to the bottom bar height when a bar exists.
            val insets = windowInsets.asPaddingValues(this@with)
            val innerPadding = PaddingValues(
                start = insets.calculateStartPadding(layoutDirection),
                top = if (topBarPlaceables.isEmpty()) insets.calculateTopPadding() else 0.dp,
                end = insets.calculateEndPadding(layoutDirection),
                bottom = if (bottomBarPlaceables.isEmpty() || bottomBarHeight == null) {
                    insets.calculateBottomPadding()
                } else {
                    bottomBarHeight.toDp()
                },
            )
            content(innerPadding)
        }.map { it.measure(looseConstraints.copy(maxHeight = bodyContentHeight)) }

        layout(layoutWidth, layoutHeight) {
            // Main content first, so the bars are placed over it
            bodyContentPlaceables.forEach { it.placeRelative(0, topBarHeight) }
            topBarPlaceables.forEach { it.placeRelative(0, 0) }
            snackbarPlaceables.forEach { it.placeRelative(0, layoutHeight - snackbarOffsetFromBottom) }
            bottomBarPlaceables.forEach {
                // The bottom bar is anchored to the layout bottom using its tallest child's
                // height.
                it.placeRelative(0, layoutHeight - (bottomBarHeight ?: 0))
            }
            if (fabPlacement != null && fabOffsetFromBottom != null) {
                // place is used instead of placeRelative because left was already mirrored for RTL
                // above, and placeRelative would mirror it a second time.
                fabPlaceables.forEach { it.place(fabPlacement.left, layoutHeight - fabOffsetFromBottom) }
            }
        }
    }
}
