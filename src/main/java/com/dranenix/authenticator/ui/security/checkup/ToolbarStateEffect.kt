/*
 * Calls X5.b_2.E with a StateSupplier over source to obtain a Flow of Int. It turns each Int into
 * a flag that is true only above zero and passes that flow through B7.m_2.v. It then sends each
 * resulting flag to onChanged.
 */
package com.dranenix.authenticator.ui.security.checkup

import functions.StateSupplier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import t0.B_2

class ToolbarStateEffect(
    private val onChanged: (Boolean) -> Unit,
    private val source: B_2,
) {
    private class ToolbarCallbackCollector(
        private val onChanged: (Boolean) -> Unit,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) = onChanged(value)
    }

    private class ToolbarIntMapCollector(private val downstream: FlowCollector<Boolean>) :
        FlowCollector<Int> {
        /**
         * For example, 5 becomes true, while 0 or -1 becomes false.
         */
        override suspend fun emit(value: Int) = downstream.emit(value > 0)
    }

    private class ToolbarBooleanFlow(private val downstream: Flow<Int>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // The wrapper maps values only while it is being collected; building it starts no work
            // upstream.
            downstream.collect(ToolbarIntMapCollector(collector))
        }
    }

    suspend operator fun invoke() {
        val foldFlow: Flow<Int> = X5.b_2.E(
            StateSupplier(5, source)
        )
        val toolbarFlow: Flow<Boolean> = B7.m_2.v(ToolbarBooleanFlow(foldFlow))
        // Suspends for as long as toolbarFlow keeps emitting, invoking onChanged for each flag it
        // yields.
        toolbarFlow.collect(ToolbarCallbackCollector(onChanged))
    }
}
