package app.wear.data

import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Sends the data of each changed item (null for a deleted one) to the flow of that item.
 */
class DataListener(private val collector: ProducerScope<Result<ByteArray?>>) : DataClient.OnDataChangedListener {
    override fun onDataChanged(events: DataEventBuffer) {
        events.forEach { event ->
            collector.trySendBlocking(Result.success(if (event.type == DataEvent.TYPE_DELETED) null else event.dataItem.data))
        }
    }
}
