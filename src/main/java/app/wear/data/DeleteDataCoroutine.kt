/*
 * Deletes the wearable data items at the URI built for one request and wraps the returned count in
 * a Result.
 */
package app.wear.data

import app.text.DataRequest
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException
import kotlin.Result

class DeleteDataCoroutine(private val communicator: WearDataCommunicator,private val dataItem: DataRequest) {

    suspend operator fun invoke(): Result<Int?> {
        return try {
            val data = communicator.dataClient
                .deleteDataItems(WearDataCommunicator.buildSettingsUri(communicator,dataItem))
                .await()
            Result.success(data)
        } catch (e: CancellationException) {
            throw e
        } catch (cause: Throwable) {
            Result.failure(cause)
        }
    }
}
