/*
 * Lays out the action area of a sheet as a padded column holding an optional row of top-bar
 * buttons and then an optional footer. Its width is capped unless full width is asked for, and its
 * padding depends on compactness and arrangement.
 */
package app.ui.actionable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.arrangement.ColumnArrangement
import app.ui.buttons.ButtonRow
import app.ui.buttons.ButtonRowScope

/**
 * The arrangement only changes the top padding here. Children stack in call order, with the button
 * row above the footer.
 */
@Composable
internal fun ArrangedColumnContent(
    compact: Boolean,
    arrangement: ColumnArrangement,
    fullWidth: Boolean,
    topBar: (@Composable ButtonRowScope.() -> Unit)?,
    footer: (@Composable () -> Unit)?,
) {
    // The width cap applies only when not full width. The column is then at most 420dp, centred,
    // otherwise it spans the parent.
    var modifier: Modifier = Modifier.fillMaxWidth()
    if (!fullWidth) {
        // wrapContentWidth lets the column be narrower than its parent and centres it, and
        // fillMaxWidth then fills up to the 420dp cap. For example, a 600dp parent gives a 420dp
        // centred column, while a 360dp parent gives 360dp.
        modifier = Modifier.wrapContentWidth().widthIn(max = 420.dp).fillMaxWidth()
    }
    // Centered content gets more room above it, less when the window is compact.
    val topPadding =
        when {
            // For example, Center with compact gives 24dp, Center without compact gives 32dp, and
            // SpaceBetween gives 20dp either way.
            arrangement == ColumnArrangement.Center && compact -> 24.dp
            arrangement == ColumnArrangement.Center && !compact -> 32.dp
            else -> 20.dp
        }
    val bottomPadding = if (compact) 16.dp else 32.dp
    // The padding sits inside the capped width, and navigationBarsPadding adds the system inset
    // below the bottom padding.
    Column(
        modifier =
            (
                modifier.padding(
                    PaddingValues(
                        start = SheetHorizontalPadding,
                        top = topPadding,
                        end = SheetHorizontalPadding,
                        bottom = bottomPadding,
                    ),
                ).navigationBarsPadding()
            ),
    ) {
        // ButtonRow supplies the ButtonRowScope receiver that topBar needs. With both slots null,
        // the column holds only its padding.
        if (topBar != null) {
            ButtonRow { topBar() }
        }
        footer?.invoke()
    }
}
