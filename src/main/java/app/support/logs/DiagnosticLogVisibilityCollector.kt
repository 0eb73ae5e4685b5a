/*
 * Copies each Boolean the flow emits into the given MutableState, so Compose readers of it
 * recompose.
 */
package app.support.logs

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class DiagnosticLogVisibilityCollector(
  private val visibleState: MutableState<Boolean>
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    visibleState.value = value
  }
}
