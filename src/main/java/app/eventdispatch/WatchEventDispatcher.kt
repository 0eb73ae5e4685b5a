package app.eventdispatch

import app.storage.BinarySink
import app.wearapi.WatchEvent
import com.google.android.gms.wearable.MessageEvent
import javax.inject.Provider

/**
 * Hands each one-way message of a watch to the handler of its path.
 */
class WatchEventDispatcher(private val handlers: Map<WatchEvent, Provider<out BinarySink>>) {

    /** False when no handler takes the message's path. */
    fun dispatch(event: MessageEvent): Boolean {
        val handler = WatchEvent.entries.firstOrNull { it.path == event.path }?.let { handlers[it] } ?: return false
        handler.get().write(event.sourceNodeId, event.data)
        return true
    }
}
