/*
 * Turns the wrapper's promotion StateFlow into UI states by wrapping each collector, so every
 * emitted promotion is converted before it is passed on.
 */
package app.promotion

import app.promotion.AccountListPromotionWrapper.PromotionUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

// Maps the current promotion to its UI state.
class PromotionStateFlow(
    private val stateFlow: MutableStateFlow<Promotion?>
) : Flow<PromotionUiState> {

    override suspend fun collect(collector: FlowCollector<PromotionUiState>) {
        stateFlow.collect(PromotionStateCollector(collector))
    }

    class PromotionStateCollector(
        private val collector: FlowCollector<PromotionUiState>
    ) : FlowCollector<Promotion?> {
        override suspend fun emit(value: Promotion?) {
            // The wrapper's state starts as null, so a new collector can first receive
            // NoPromotionToShow; buildUiData runs again on every non-null emission.
            val uiState = if (value == null)
                PromotionUiState.NoPromotionToShow
            else
                PromotionUiState.ShowPromotion(value.buildUiData())

            collector.emit(uiState)
        }
    }
}
