/*
 * Holds one shared 16dp spacing value for actionable layouts.
 */
package app.ui.actionable

import androidx.compose.ui.unit.dp

object ActionableSpacing {
    val ContentSpacing = 16.dp
}
