package app.wear.request

import kotlinx.coroutines.Deferred

/**
 * Answers a request a watch node sent to the phone; the bytes are the reply the watch gets.
 */
interface RequestHandler {
    fun handle(nodeId: String, request: ByteArray): Deferred<ByteArray?>
}
