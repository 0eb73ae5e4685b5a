/*
 * Builds the row renderer for a lazy list of log lines. The returned lambda reads the line at the
 * given index, so each index must be within the bounds of items.
 */
package app.support.logs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.colors.LocalAppColors
import app.typography.CacheHolder

/**
 * Each row is as wide as the list and uses the current theme's primary text color and regular body
 * style.
 */
fun DiagnosticLogItemContent(
  items: List<String>
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
  Text(
    text = items[index],
    modifier = Modifier.fillParentMaxWidth(),
    color = LocalAppColors.current.text.primary,
    style = CacheHolder.cache.current.body.regular
  )
}
