/*
 * Keeps a queue of messages in a state flow. addMessage appends a message built from a string
 * resource, and removeMessage drops entries by id. messages exposes only the head of the queue, or
 * null when it is empty, and skips repeats.
 */
package app.ui2

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import java.util.UUID

class MessageStore(val context: Context) {
    val messageState: MutableStateFlow<List<Message>> = MutableStateFlow(emptyList())
    val messages: Flow<Message?> = MessageEmitter(messageState).distinctUntilChanged()

    /** The messages waiting, as the scanner names them. */
    val pendingMessages get() = messageState

    fun addMessage(textRes: Int) {
        // update retries its lambda if the list changes concurrently, so simultaneous adds are not
        // lost. The id is the high 64 bits of a random UUID.
        messageState.update {
            it + Message(
                text = context.getString(textRes),
                actionText = null,
                id = UUID.randomUUID().mostSignificantBits
            )
        }
    }

    fun removeMessage(id: Long) {
        messageState.update { list ->
            list.filterNot { it.id == id }
        }
    }
}
