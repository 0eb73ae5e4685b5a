/*
 * Gives issuer icons and their letter fallback one shared 24 dp size.
 */
package app.zalnetec

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object IconSize {
    val iconSize: Dp = 24.dp
}
