/*
 * Feeds a producer channel for one request: it sends the current data first, then registers a
 * DataListener and keeps it until the channel closes.
 */
package app.wear.data

import app.text.DataRequest
import com.google.android.gms.wearable.DataClient
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.tasks.await
import kotlin.Result

class GetDataAsFlowCoroutine(private val communicator: WearDataCommunicator, private val dataItem: DataRequest) {

    suspend operator fun invoke(collector: ProducerScope<Result<ByteArray?>>) {
        communicator.dataClient.let { dataClient ->
            collector.trySendBlocking(communicator.getData(dataItem))
            val listener = DataListener(collector)
            // FILTER_LITERAL matches this exact URI; await makes the listener registered before
            // awaitClose suspends.
            dataClient.addListener(listener, WearDataCommunicator.buildSettingsUri(communicator,dataItem), DataClient.FILTER_LITERAL).await()
            // Suspends until the channel is closed or its consumer cancels, and only then removes
            // the listener.
            collector.awaitClose { dataClient.removeListener(listener) }
        }
    }
}
