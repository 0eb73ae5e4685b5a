/*
 * Records local authentication history for push requests. add pulls the user id, device IP, device
 * name and location from a push request, and saveAuthHistoryEntry inserts one LOCAL row stamped
 * with the current wall-clock time through the DAO on ioDispatcher.
 */
package app.database

import app.extensions.deviceName
import app.extensions.locationName
import app.push.request.PushRequestInfo
import app.push.request.RequestInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import totp.TimeProvider

class AuthHistoryRepository(
    val dao: AuthHistoryDao,
    private val timeProvider: TimeProvider,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Any request that is not a PushRequestInfo is dropped without writing a row.
     */
    suspend fun add(status: HistoryStatus, requestInfo: RequestInfo) {
        if (requestInfo is PushRequestInfo) {
            val userId = requestInfo.pushData.userId
            // deviceInfo may be null, and then the row's ip is null.
            val ip = requestInfo.deviceInfo?.ip
            val device = requestInfo.deviceName
            val location = requestInfo.locationName

            saveAuthHistoryEntry(status, userId, ip, device, location)
        }
    }

    /** Writes one row answered now; only the insert switches to IO. */
    suspend fun saveAuthHistoryEntry(status: HistoryStatus, userId: String?, ip: String?, device: String?, location: String?) {
        // The timestamp is read inside this block, just before the insert.
        withContext(ioDispatcher) {
            dao.insert(
                AuthHistory(
                    type = HistoryType.LOCAL,
                    status = status,
                    timestamp = timeProvider.wallClockMillis(),
                    localId = 0,
                    clsId = userId,
                    ip = ip,
                    device = device,
                    location = location
                )
            )
        }
    }
}
