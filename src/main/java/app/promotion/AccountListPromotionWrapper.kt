/*
 * Chooses at most one promotion from a fixed list and publishes it for the UI through stateFlow,
 * which maps the chosen promotion to PromotionUiState. Button callbacks go to the current
 * promotion; a true result clears it and sets dismissed, after which showPromotionIfNeeded returns
 * at once.
 */
package app.promotion

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class AccountListPromotionWrapper(
    private val promotions: List<Promotion>
) : PromotionHandler {

    sealed interface PromotionUiState {
        data class ShowPromotion(val uiData: Promotion.PromotionUiData) : PromotionUiState

        data object NoPromotionToShow : PromotionUiState
    }

    private val state: MutableStateFlow<Promotion?> = MutableStateFlow(null)
    val stateFlow: Flow<PromotionUiState> = PromotionStateFlow(state)

    // Once a promotion has been handled, no further promotion is shown.
    private var dismissed = false

    override fun onDismiss(): Boolean = state.value?.let { promotion ->
        promotion.onDismiss().also { if (it) dismissed = true }.also {
            if (it) state.value = null
        }
    } ?: false

    override fun onNeutralClick(): Boolean = state.value?.let { promotion ->
        promotion.onNeutralClick().also { if (it) dismissed = true }.also {
            if (it) state.value = null
        }
    } ?: false

    override fun onPositiveClick(): Boolean = state.value?.let { promotion ->
        promotion.onPositiveClick().also { if (it) dismissed = true }.also {
            if (it) state.value = null
        }
    } ?: false

    suspend fun showPromotionIfNeeded() {
        if (dismissed) return

        // Every shouldShow call runs; minByOrNull keeps the smallest priority ordinal, and on a
        // tie the earliest in list order.
        val showPromotion = promotions
            .filter { it.shouldShow() }
            .minByOrNull { it.priority().ordinal }

        // A promotion that was showing and no longer qualifies ends the whole flow, the same as a
        // button returning true.
        if (showPromotion == null && state.value != null) {
            dismissed = true
            state.value = null
        } else {
            state.value = showPromotion
        }
    }
}
