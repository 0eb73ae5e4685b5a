package app.ui2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class MessageEmitter(val state: MutableStateFlow<List<Message>>) : Flow<Message?> {
    /**
     * A StateFlow never completes, so this collect suspends until it is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<Message?>) {
        state.collect(MappingCollector(collector))
    }

    class MappingCollector(val downstream: FlowCollector<Message?>) :
        FlowCollector<List<Message>> {
        override suspend fun emit(value: List<Message>) {
            // Each new list is emitted downstream as its first message, null when it is empty.
            downstream.emit(value.firstOrNull())
        }
    }
}
