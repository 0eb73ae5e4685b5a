/*
 * Bundles a leading slot, a label slot and a label color into button content that stacks the two
 * slots in a centered column, 4dp apart.
 */
package app.reorder.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.typography.LocalAppTypography

class LpaButtonContent(
    val leadingContent: @Composable () -> Unit,
    val color: Color,
    val label: @Composable () -> Unit
) {
    /**
     * Declared as a RowScope extension, so it can be called only inside a Row scope such as a
     * button's content lambda; the label gets the small body style recolored with color.
     */
    @Composable
    fun RowScope.Content() {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            leadingContent()
            ProvideTextStyle(LocalAppTypography.current.body.small.copy(color = color), label)
        }
    }
}
