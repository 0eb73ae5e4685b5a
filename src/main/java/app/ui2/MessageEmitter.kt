package app.ui2

import dc.t_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class MessageEmitter(val state: MutableStateFlow<List<Message>>) : Flow<Message> {
    /**
     * A StateFlow never completes, so this collect suspends until it is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<Message>) {
        state.collect(MappingCollector(collector))
    }

    class MappingCollector(val downstream: FlowCollector<Message>) :
        FlowCollector<List<Message>> {
        override suspend fun emit(value: List<Message>) {
            // Each new list is passed through t_2.V and emitted downstream as a single Message.
            downstream.emit(t_2.V(value))
        }
    }
}
