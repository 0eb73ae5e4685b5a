/*
 * Holds a single shared content lambda that the end-tutorial button renders.
 */
package tutorial

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object PopupButtonHolder {
  val buttonContent: @Composable RowScope.() -> Unit = {
    ButtonTextComposable()
  }
}
