/*
 * Wraps a StateFlow of checkup runner states so that collectors skip the default state; each
 * collect subscribes to the source through a filtering collector.
 */
package app.promotion

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import mitalin.MitaLinRunner

// Passes on every checkup state except the default one.
class MitaLinStateFlow(
    private val sourceFlow: StateFlow<MitaLinRunner.State>
) : Flow<MitaLinRunner.State> {

    override suspend fun collect(collector: FlowCollector<MitaLinRunner.State>) {
        sourceFlow.collect(MitaLinStateCollector(collector))
    }

    class MitaLinStateCollector(
        private val collector: FlowCollector<MitaLinRunner.State>
    ) : FlowCollector<MitaLinRunner.State> {
        override suspend fun emit(value: MitaLinRunner.State) {
            // The check compares with a freshly built State(), so it depends on how State
            // implements equals.
            if (value != MitaLinRunner.State()) collector.emit(value)
        }
    }
}
