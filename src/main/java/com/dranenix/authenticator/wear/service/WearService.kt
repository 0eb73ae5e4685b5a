package com.dranenix.authenticator.wear.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.accountdispatch.AccountsRequestDispatcher
import app.eventdispatch.WatchEventDispatcher
import app.pindispatch.PinRequestDispatcher
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.ChannelClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import kotlinx.coroutines.tasks.asTask

/**
 * Receives what the watch app sends: one-way events, requests it waits to be answered, and the
 * channel it opens for the accounts. Its lifecycle scopes the handlers' work.
 */
class WearService : WearableListenerService(), LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    var injected = false

    lateinit var watchHandler: WatchEventDispatcher
    lateinit var pinHandler: PinRequestDispatcher
    lateinit var accountsHandler: AccountsRequestDispatcher

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onCreate() {
        // Injected once, before the base onCreate, as Hilt does for its services.
        if (!injected) {
            injected = true
            (ServiceComponentManager(this).generatedComponent() as WearServiceInjector).injectWearService(this)
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        super.onCreate()
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    override fun onMessageReceived(event: MessageEvent) {
        watchHandler.dispatch(event)
    }

    // A handler may answer null.
    @Suppress("UNCHECKED_CAST")
    override fun onRequest(nodeId: String, path: String, request: ByteArray): Task<ByteArray>? =
        pinHandler.dispatch(nodeId, path, request)?.asTask() as Task<ByteArray>?

    override fun onChannelOpened(channel: ChannelClient.Channel) {
        accountsHandler.dispatch(channel)
    }
}
