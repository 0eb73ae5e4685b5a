/*
 * Sends one request to one node through the primary client and suspends until the Task yields the
 * reply bytes; node, path (message.value) and payload are fixed at construction.
 */
package app.wear.message

import app.text.PermissionMessageType
import editor.WearMessageCommunicator
import java.util.concurrent.CancellationException
import kotlinx.coroutines.tasks.await

class SendRequestCatchCoroutine(
    private val communicator: WearMessageCommunicator,
    private val nodeId: String,
    private val message: PermissionMessageType,
    private val payload: ByteArray,
) {
    suspend operator fun invoke(): Result<ByteArray?> {
        // Cancellation is rethrown; any other error becomes a failed result.
        return try {
            Result.success(
                communicator.primary.sendRequest(
                    nodeId,
                    message.value,
                    payload,
                ).await(),
            )
        } catch (e: CancellationException) {
            // Rethrowing keeps a cancelled caller stopping instead of getting a failure value.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
