package app.accountdispatch

import app.cloudsync.common.ResultCallback
import app.wearapi.AccountsRequest
import com.google.android.gms.wearable.ChannelClient
import javax.inject.Provider

/**
 * Hands each channel a watch opens to the handler of its path, which answers through it.
 */
class AccountsRequestDispatcher(private val handlers: Map<AccountsRequest, Provider<out ResultCallback>>) {

    /** False when no handler takes the channel's path. */
    fun dispatch(channel: ChannelClient.Channel): Boolean {
        val handler = AccountsRequest.entries.firstOrNull { it.path == channel.path }?.let { handlers[it] } ?: return false
        handler.get().onResult(channel)
        return true
    }
}
