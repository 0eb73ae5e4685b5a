/*
 * Returns the communicator's getData Result for one request unchanged.
 */
package app.wear.data

import app.text.DataRequest
import kotlin.Result

class GetDataContinuation(private val communicator: WearDataCommunicator) {

    suspend fun getData(dataItem: DataRequest): Result<ByteArray?> {

        return communicator.getData(dataItem)
    }


}
