/*
 * Waits 200 ms, then collects the view model's runnerFlow. Each runner state is mapped to an icon
 * state and written into viewModel.iconState. The call suspends for as long as that flow keeps
 * running.
 */
package com.dranenix.authenticator.ui.security.checkup

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class IconStateCollectionEffect(private val viewModel: MitaLinViewModel) {
    private class ViewModelIconStateCollector(private val viewModel: MitaLinViewModel) :
        FlowCollector<CheckupIconState> {
        override suspend fun emit(value: CheckupIconState) {
            // Each new value replaces the previous one in the holder.
            viewModel.iconState.value = value
        }
    }

    suspend operator fun invoke() {
        delay(200L)
        viewModel.runnerFlow.collect(
            IconStateMapCollector(
                ViewModelIconStateCollector(viewModel)
            )
        )
    }
}
