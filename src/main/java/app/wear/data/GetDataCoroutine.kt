/*
 * Reads the data items at one request's URI and returns the first item's bytes as a Result, with
 * cancellation rethrown and any other error wrapped.
 */
package app.wear.data

import app.text.DataRequest
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException
import kotlin.Result

class GetDataCoroutine(private val communicator: WearDataCommunicator,private val dataItem: DataRequest) {

    suspend operator fun invoke(): Result<ByteArray?> {
        return try {
            val result = communicator.dataClient
                .getDataItems(WearDataCommunicator.buildSettingsUri(communicator,dataItem))
                .await()
            // use releases the buffer after reading; no items or a null buffer give a success
            // holding null.
            Result.success(result?.use { dataItemBuffer -> dataItemBuffer.firstOrNull()?.data })
        } catch (e: CancellationException) {
            throw e
        } catch (cause: Throwable) {
            Result.failure(cause)
        }
    }
}
