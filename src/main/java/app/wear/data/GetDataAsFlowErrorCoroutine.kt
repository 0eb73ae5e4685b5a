/*
 * Handles a flow error: cancellation is rethrown, and any other cause is emitted as a failure
 * Result.
 */
package app.wear.data

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Result

class GetDataAsFlowErrorCoroutine {

    suspend operator fun invoke(collector: FlowCollector<Result<ByteArray?>>, cause: Any?): Unit {
        if (cause is CancellationException) {
            throw cause
        } else {
            collector.emit(Result.failure(cause as Throwable))
        }
    }
}
