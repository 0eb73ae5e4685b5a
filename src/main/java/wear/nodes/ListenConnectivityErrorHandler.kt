/*
 * Turns an upstream flow error into an emitted Result.failure, so collectors receive the error as
 * a value; cancellation is rethrown so the flow still stops.
 */
package wear.nodes

import com.google.android.gms.wearable.Node
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

class ListenConnectivityErrorHandler : suspend (FlowCollector<Result<Set<Node>>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<Set<Node>>>, cause: Throwable) {
        if (cause is CancellationException) throw cause
        val failure = Result.failure<Set<Node>>(cause)
        collector.emit(failure)
    }
}
