package app.typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal as x1_2
import androidx.compose.runtime.staticCompositionLocalOf as x1_2
import app.importaccounts.ui.ConstantSupplier

/**
 * Created once, on first access of CacheHolder, and shared by every caller.
 */
object CacheHolder {
    val cache: x1_2<*> = x1_2(ConstantSupplier(9))
    val current: Typography @Composable get() = LocalAppTypography.current
}
