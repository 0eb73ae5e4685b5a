/*
 * Calls X5.b_2.E with a DelegatingSupplier over source and gets a Flow of Int. Each Int is mapped
 * to whether it is positive, and the mapped flow is passed through B7.m_2.v. Every boolean that
 * comes out is handed to onChanged.
 */
package com.dranenix.authenticator.ui.security.checkup

import app.extensions.DelegatingSupplier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import t0.B_2

class ScrollStateEffect(
    private val onChanged: (Boolean) -> Unit,
    private val source: B_2,
) {
    private class ScrollCallbackCollector(
        private val onChanged: (Boolean) -> Unit,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) = onChanged(value)
    }

    private class ScrollIntMapCollector(private val downstream: FlowCollector<Boolean>) :
        FlowCollector<Int> {
        /**
         * For example, 0 maps to false and 12 maps to true; negative values also give false.
         */
        override suspend fun emit(value: Int) = downstream.emit(value > 0)
    }

    private class ScrollBooleanFlow(private val downstream: Flow<Int>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // Mapping is lazy: nothing upstream runs until this flow is collected, and each
            // collection wraps its own collector.
            downstream.collect(ScrollIntMapCollector(collector))
        }
    }

    suspend operator fun invoke() {
        val foldFlow: Flow<Int> = X5.b_2.E(
            DelegatingSupplier(source, 1)
        )
        val scrollFlow: Flow<Boolean> = B7.m_2.v(ScrollBooleanFlow(foldFlow))
        // Suspends while scrollFlow emits, calling onChanged once per boolean it yields.
        scrollFlow.collect(ScrollCallbackCollector(onChanged))
    }
}
