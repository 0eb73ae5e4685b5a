/*
 * Draws a horizontal page indicator from a page count and an index alone, keeping no state of its
 * own.
 */
package indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One dot a page; the dot of [currentPage] is drawn in [activeColor]. */
@Composable
fun PagerIndicator(pageCount: Int, currentPage: Int, activeColor: Color, inactiveColor: Color) {
    // Dots are 6 dp with 6 dp gaps, so n dots span 12n − 6 dp; for example, 4 pages take 42 dp.
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // A pageCount of zero or less draws nothing. A currentPage outside 0 until pageCount
        // leaves every dot inactive, as with currentPage 3 of 3 pages.
        repeat(pageCount) { page ->
            Box(Modifier.size(6.dp).background(if (page == currentPage) activeColor else inactiveColor, CircleShape))
        }
    }
}
