/*
 * Wraps the Wearable DataClient to delete, read, observe and write one settings data item at the
 * path /companion/settings. Each suspend call switches to the injected dispatcher, awaits the Play
 * services Task and wraps the outcome in a Result. Cancellation is rethrown, not wrapped. Reads
 * and deletes address the item through buildSettingsUri, and writes use the same path.
 */
package app.wear.data

import android.net.Uri
import app.text.CodesSectionContent
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.PutDataRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class WearDataCommunicator(
    internal val dataClient: DataClient,
    private val scope: CoroutineDispatcher,
) {

    companion object {

        // Wildcard authority matches the data item on any connected node.
        fun buildSettingsUri(
            communicator: WearDataCommunicator,
            content: CodesSectionContent,
        ): Uri = Uri.Builder()
            .scheme("wear")
            .authority("*")
            .path("/companion/settings")
            .build()
    }

    /**
     * Deletes the items matching the settings URI on any node; the success value is the count the
     * Task reports.
     */
    suspend fun requestSettings(content: CodesSectionContent): Result<Int> = withContext(scope) {
        try {
            Result.success(
                dataClient.deleteDataItems(
                    buildSettingsUri(
                        communicator = this@WearDataCommunicator,
                        content = content,
                    ),
                ).await(),
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, rather than turning into a failure
            // Result like other errors.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun requestCompanionSettings(content: CodesSectionContent) =
        withContext(scope) {
            try {
                // The success value is the DataItemBuffer the Task returns, holding every item
                // matching the URI.
                Result.success(
                    dataClient.getDataItems(
                        buildSettingsUri(
                            communicator = this@WearDataCommunicator,
                            content = content,
                        ),
                    ).await(),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }

    /** The data of the first item at the settings URI; null when there is none. */
    suspend fun getData(content: CodesSectionContent): Result<ByteArray?> =
        withContext(scope) { GetDataCoroutine(this@WearDataCommunicator, content)() }

    /** The data now, then on every change of the item; a failure ends the flow with its value. */
    fun getDataAsFlow(content: CodesSectionContent): Flow<Result<ByteArray?>> =
        callbackFlow { GetDataAsFlowCoroutine(this@WearDataCommunicator, content)(this) }
            .catch { GetDataAsFlowErrorCoroutine()(this, it) }

    suspend fun putData(
        content: CodesSectionContent,
        data: ByteArray,
        immediate: Boolean,
    ): Result<Uri> {
        // This path equals the one in buildSettingsUri, so the reads and the delete see the item
        // written here.
        val request = PutDataRequest.create("/companion/settings")
        request.setData(data)
        if (immediate) {
            // An urgent request is sent at once instead of being batched.
            request.setUrgent()
        }
        // Only the put runs on the dispatcher; the request is built in the caller's context.
        return withContext(scope) {
            try {
                val dataItem = dataClient.putDataItem(request).await()
                Result.success(dataItem.uri)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
    }
}
