/*
 * Forwards a data request to the communicator's requestSettings and returns its Result unchanged.
 */
package app.wear.data

import app.text.DataRequest
import kotlin.Result

class DeleteDataContinuation(private val communicator: WearDataCommunicator) {

    suspend fun deleteData(dataItem: DataRequest): Result<Int?> {
            return communicator.requestSettings(dataItem)
    }
}
