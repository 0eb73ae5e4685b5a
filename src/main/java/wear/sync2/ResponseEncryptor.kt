package wear.sync2

import com.google.android.gms.wearable.ChannelClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Writes an answer to the channel the watch opened, then closes the channel so the watch reads
 * it to its end.
 */
class ResponseEncryptor(private val channelClient: ChannelClient, private val ioDispatcher: CoroutineDispatcher) {
    suspend fun send(channel: ChannelClient.Channel, bytes: ByteArray) {
        withContext(ioDispatcher) {
            channelClient.getOutputStream(channel).await().use { it.write(bytes) }
            channelClient.close(channel).await()
        }
    }
}
