package app.ui.progress

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.theme.colors.LocalAppColors
import app.util.withResourceName

/**
 * Displays a horizontal indicator made of dots where only one dot is highlighted at a time.
 *
 * @param count the total number of dots
 * @param selectedIndex the current index between [0..count[
 * @param modifier the modifier applied to the row of dots
 * @param verticalAlignment the vertical alignment of the dots
 * @param activeColor the color for the active item
 * @param inactiveColor the color for the inactive items
 * @param testTag optional tag applied to each dot
 */
@Composable
fun DotProgressIndicator(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    activeColor: Color = LocalAppColors.current.content.primary,
    inactiveColor: Color = LocalAppColors.current.content.infoPrimary,
    testTag: String? = null,
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = verticalAlignment
    ) {
        // A count of zero or less draws no dots, and a selectedIndex outside 0 until count leaves
        // every dot inactive.
        repeat(times = count) { index ->
            key(index) {
                // Keyed by index so each dot keeps its own colour animation, and only the dots
                // whose selection changed animate. Moving from 1 to 2 fades dot 1 out and dot 2
                // in.
                val color by
                    animateColorAsState(
                        targetValue = if (index == selectedIndex) activeColor else inactiveColor,
                        label = "BasicDotProgressIndicator${index}Animation"
                    )
                // Each dot is 8dp with 8dp gaps, so 5 dots make a 72dp row. Every dot gets the
                // same testTag, and the index suffix tells them apart.
                Box(
                    modifier =
                        Modifier.size(8.dp)
                            .background(color, CircleShape)
                            .withResourceName(testTag, "progress_dot_$index")
                )
            }
        }
    }
}
