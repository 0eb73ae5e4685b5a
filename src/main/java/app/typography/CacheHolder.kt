/*
 * Holds a static composition local that defaults to ConstantSupplier(9), and a composable getter
 * that reads the Typography provided through LocalAppTypography.
 */
package app.typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.importaccounts.ui.ConstantSupplier

object CacheHolder {
    val cache: ProvidableCompositionLocal<*> = staticCompositionLocalOf(ConstantSupplier(9))
    val current: Typography @Composable get() = LocalAppTypography.current
}
