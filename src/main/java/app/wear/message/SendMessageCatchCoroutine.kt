/*
 * Sends one message to one node through the communicator's primary client and suspends on the
 * returned Task; node, path (message.value) and payload are fixed at construction, so each invoke
 * repeats that send.
 */
package app.wear.message

import app.text.PermissionRequestType
import editor.WearMessageCommunicator
import java.util.concurrent.CancellationException
import kotlinx.coroutines.tasks.await

class SendMessageCatchCoroutine(
    private val communicator: WearMessageCommunicator,
    private val nodeId: String,
    private val message: PermissionRequestType,
    private val payload: ByteArray,
) {
    suspend operator fun invoke(): Result<Any?> {
        // Cancellation is rethrown; any other error becomes a failed result.
        return try {
            Result.success(
                communicator.primary.sendMessage(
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
