/*
 * Turns a stream of nullable watch app settings into a stream of booleans that says whether
 * settings are present.
 */
package app.wear.settings

import wear.settings.model.WatchAppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class IsExistsFlowCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<WatchAppSettings?> {
    override suspend fun emit(value: WatchAppSettings?) {
        // Each upstream value maps one-to-one: null emits false, and any settings object emits
        // true.
        downstream.emit(value != null)
    }
}

class IsExistsAsFlow(private val src: Flow<WatchAppSettings?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        src.collect(IsExistsFlowCollector(collector))
    }
}
