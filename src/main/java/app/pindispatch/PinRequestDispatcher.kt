package app.pindispatch

import app.wearapi.PinRequest
import javax.inject.Provider
import kotlinx.coroutines.Deferred
import storage.BytesStore

/**
 * Hands each request of a watch to the handler of its path.
 */
class PinRequestDispatcher(private val handlers: Map<PinRequest, Provider<out BytesStore>>) {

    /** The handler's answer; null when no handler takes the request's path. */
    fun dispatch(nodeId: String, path: String, request: ByteArray): Deferred<ByteArray?>? {
        val handler = PinRequest.entries.firstOrNull { it.path == path }?.let { handlers[it] } ?: return null
        return handler.get().put(nodeId, request)
    }
}
