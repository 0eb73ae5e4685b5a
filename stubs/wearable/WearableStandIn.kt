/*
 * Stand-in for the Wearable data layer of Google Play services (play-services-wearable). The real
 * clients need Play services on the phone and a paired watch; this host has neither, so their
 * calls fail. This stand-in implements the same client classes: it keeps the data items, and
 * carries messages, requests and channels between the app and the watch nodes that a test or a
 * run connects (SimulatedWatch), including what a watch sends to the app's WearableListenerService.
 * It also stands for the watch companion app's relay of RemoteActivityHelper's remote intents: it
 * starts the intent on the watch that the request names.
 */
package wearable

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Parcel
import android.os.ResultReceiver
import androidx.wear.remote.interactions.RemoteActivityHelper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.ChannelClient
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.DataItemAsset
import com.google.android.gms.wearable.DataItemBuffer
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.NodeClient
import com.google.android.gms.wearable.PutDataRequest
import com.google.android.gms.wearable.WearableListenerService
import com.google.android.gms.wearable.WearableStatusCodes
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.CopyOnWriteArrayList

/** The phone's side of the data layer; one instance per application. */
class WearableStandIn(context: Context) {

    val localNode: Node = StandInNode("phone", "Phone")
    private val watches = CopyOnWriteArrayList<SimulatedWatch>()
    private val items = LinkedHashMap<String, ByteArray>()
    private val dataListeners = CopyOnWriteArrayList<DataClient.OnDataChangedListener>()
    private val messageListeners = CopyOnWriteArrayList<MessageClient.OnMessageReceivedListener>()
    private val capabilityListeners = CopyOnWriteArrayList<Pair<CapabilityClient.OnCapabilityChangedListener, String>>()
    private var nextRequestId = 1

    val dataClient: DataClient = StandInDataClient(context)
    val messageClient: MessageClient = StandInMessageClient(context)
    val nodeClient: NodeClient = StandInNodeClient(context)
    val capabilityClient: CapabilityClient = StandInCapabilityClient(context)
    val channelClient: ChannelClient = StandInChannelClient(context)

    init {
        // RemoteActivityHelper broadcasts each remote intent to the watch's companion package,
        // with the watch's node and a receiver for the outcome.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val watch = RemoteActivityHelper.getTargetNodeId(intent)?.let(::watch)
                val target = RemoteActivityHelper.getTargetIntent(intent)
                if (watch != null && target != null) watch.startedActivities += target
                intent.getParcelableExtra("com.google.android.wearable.intent.extra.RESULT_RECEIVER", ResultReceiver::class.java)?.send(
                    if (watch != null && target != null) RemoteActivityHelper.RESULT_OK else RemoteActivityHelper.RESULT_FAILED, null)
            }
        }, IntentFilter(RemoteActivityHelper.ACTION_REMOTE_INTENT), Context.RECEIVER_EXPORTED)
    }

    /** Connects a watch; capability listeners hear of it. */
    fun connect(watch: SimulatedWatch) {
        watch.network = this
        watches += watch
        notifyCapabilities(watch.capabilities)
    }

    internal fun deliverToPhone(event: MessageEvent, service: WearableListenerService?) {
        service?.onMessageReceived(event)
        messageListeners.forEach { it.onMessageReceived(event) }
    }

    private fun notifyCapabilities(names: Set<String>) {
        capabilityListeners.filter { it.second in names }.forEach { (listener, name) -> listener.onCapabilityChanged(capability(name, CapabilityClient.FILTER_ALL)) }
    }

    private fun capability(name: String, filter: Int): CapabilityInfo {
        val nodes = watches.filter { name in it.capabilities && (filter == CapabilityClient.FILTER_ALL || it.isNearby) }.toSet<Node>()
        return object : CapabilityInfo {
            override fun getName() = name
            override fun getNodes() = nodes
        }
    }

    private fun watch(nodeId: String): SimulatedWatch? = watches.firstOrNull { it.id == nodeId }

    private fun <T> notConnected(): Task<T> = Tasks.forException(ApiException(Status(WearableStatusCodes.TARGET_NODE_NOT_CONNECTED)))

    private fun unused(): Nothing = throw UnsupportedOperationException("not used by the app")

    /**
     * A watch's node ID as authority also matches, yet every item here is stored under the phone's
     * node, so such a query returns the phone's own items, unlike Play services, which keeps items
     * per node.
     */
    private fun matches(uri: Uri, path: String) = uri.path == path && (uri.authority == "*" || uri.authority == localNode.id || watches.any { it.id == uri.authority })

    private fun changed(type: Int, path: String, data: ByteArray?) {
        val event = StandInDataEvent(type, StandInDataItem(itemUri(path), data))
        // Listeners are called at once on the thread that put or deleted the item, each with a
        // one-event buffer, rather than later on the main thread as in Play services.
        dataListeners.forEach { it.onDataChanged(StandInDataEventBuffer(listOf(event))) }
    }

    private fun itemUri(path: String): Uri = Uri.Builder().scheme("wear").authority(localNode.id).path(path).build()

    private inner class StandInDataClient(context: Context) : DataClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
        // Assets in the request are dropped and the item reaches no watch; only the phone's
        // listeners hear of it.
        override fun putDataItem(request: PutDataRequest): Task<DataItem> {
            val data = request.data ?: ByteArray(0)
            synchronized(items) { items[request.uri.path!!] = data }
            changed(DataEvent.TYPE_CHANGED, request.uri.path!!, data)
            return Tasks.forResult(StandInDataItem(itemUri(request.uri.path!!), data))
        }

        override fun getDataItems(uri: Uri): Task<DataItemBuffer> = getDataItems(uri, DataClient.FILTER_LITERAL)

        // The filter is ignored: FILTER_PREFIX still matches only the exact path, unlike Play
        // services, which then takes every item under that prefix.
        override fun getDataItems(uri: Uri, filter: Int): Task<DataItemBuffer> {
            val found = synchronized(items) { items.filterKeys { matches(uri, it) }.map { (path, data) -> StandInDataItem(itemUri(path), data) } }
            return Tasks.forResult(StandInDataItemBuffer(found))
        }

        override fun getDataItems(): Task<DataItemBuffer> =
            Tasks.forResult(StandInDataItemBuffer(synchronized(items) { items.map { (path, data) -> StandInDataItem(itemUri(path), data) } }))

        override fun getDataItem(uri: Uri): Task<DataItem> =
            Tasks.forResult(synchronized(items) { items[uri.path]?.takeIf { matches(uri, uri.path!!) }?.let { StandInDataItem(itemUri(uri.path!!), it) } })

        override fun deleteDataItems(uri: Uri): Task<Int> = deleteDataItems(uri, DataClient.FILTER_LITERAL)

        override fun deleteDataItems(uri: Uri, filter: Int): Task<Int> {
            val deleted = synchronized(items) { items.keys.filter { matches(uri, it) }.onEach { items.remove(it) } }
            deleted.forEach { changed(DataEvent.TYPE_DELETED, it, null) }
            return Tasks.forResult(deleted.size)
        }

        override fun addListener(listener: OnDataChangedListener): Task<Void> {
            dataListeners += listener
            return Tasks.forResult(null)
        }

        // The URI and filter are ignored, so the listener hears of every item, not only the
        // matching ones as it would in Play services.
        override fun addListener(listener: OnDataChangedListener, uri: Uri, filter: Int): Task<Void> = addListener(listener)

        override fun removeListener(listener: OnDataChangedListener): Task<Boolean> = Tasks.forResult(dataListeners.remove(listener))

        override fun getFdForAsset(asset: Asset): Task<GetFdForAssetResponse> = unused()

        override fun getFdForAsset(asset: DataItemAsset): Task<GetFdForAssetResponse> = unused()
    }

    private inner class StandInMessageClient(context: Context) : MessageClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
        override fun sendMessage(nodeId: String, path: String, data: ByteArray?): Task<Int> {
            val watch = watch(nodeId) ?: return notConnected()
            watch.received += path to (data ?: ByteArray(0))
            return Tasks.forResult(synchronized(this) { nextRequestId++ })
        }

        override fun sendRequest(nodeId: String, path: String, data: ByteArray?): Task<ByteArray> {
            val watch = watch(nodeId) ?: return notConnected()
            return Tasks.forResult(watch.onRequest(path, data ?: ByteArray(0)))
        }

        override fun addListener(listener: OnMessageReceivedListener): Task<Void> {
            messageListeners += listener
            return Tasks.forResult(null)
        }

        override fun addListener(listener: OnMessageReceivedListener, uri: Uri, filter: Int): Task<Void> = addListener(listener)

        override fun removeListener(listener: OnMessageReceivedListener): Task<Boolean> = Tasks.forResult(messageListeners.remove(listener))

        override fun addRpcService(service: RpcService, path: String): Task<Void> = unused()

        override fun addRpcService(service: RpcService, path: String, nodeId: String): Task<Void> = unused()

        override fun removeRpcService(service: RpcService): Task<Boolean> = unused()
    }

    private inner class StandInNodeClient(context: Context) : NodeClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
        override fun getConnectedNodes(): Task<List<Node>> = Tasks.forResult(watches.toList())

        override fun getLocalNode(): Task<Node> = Tasks.forResult(this@WearableStandIn.localNode)

        /**
         * Every connected watch gets the same fixed package, without the watch being asked.
         */
        override fun getCompanionPackageForNode(nodeId: String): Task<String> =
            // The phone's watch companion app, which carries remote intents to the watch.
            watch(nodeId)?.let { Tasks.forResult("com.google.android.wearable.app") } ?: notConnected()

        override fun getNodeId(address: String): Task<String> = unused()
    }

    private inner class StandInCapabilityClient(context: Context) : CapabilityClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
        override fun getCapability(name: String, filter: Int): Task<CapabilityInfo> = Tasks.forResult(capability(name, filter))

        override fun getAllCapabilities(filter: Int): Task<Map<String, CapabilityInfo>> =
            Tasks.forResult(watches.flatMap { it.capabilities }.toSet().associateWith { capability(it, filter) })

        override fun addListener(listener: OnCapabilityChangedListener, capability: String): Task<Void> {
            capabilityListeners += listener to capability
            return Tasks.forResult(null)
        }

        override fun addListener(listener: OnCapabilityChangedListener, uri: Uri, filter: Int): Task<Void> =
            addListener(listener, uri.path!!.removePrefix("/"))

        override fun removeListener(listener: OnCapabilityChangedListener): Task<Boolean> =
            Tasks.forResult(capabilityListeners.removeAll { it.first == listener })

        override fun removeListener(listener: OnCapabilityChangedListener, capability: String): Task<Boolean> =
            Tasks.forResult(capabilityListeners.remove(listener to capability))

        override fun addLocalCapability(capability: String): Task<Void> = unused()

        override fun removeLocalCapability(capability: String): Task<Void> = unused()
    }

    private inner class StandInChannelClient(context: Context) : ChannelClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
        override fun getOutputStream(channel: Channel): Task<OutputStream> = Tasks.forResult((channel as SimulatedWatch.WatchChannel).toWatch)

        override fun getInputStream(channel: Channel): Task<InputStream> = Tasks.forResult((channel as SimulatedWatch.WatchChannel).fromWatch.inputStream())

        override fun close(channel: Channel): Task<Void> {
            (channel as SimulatedWatch.WatchChannel).toWatch.close()
            return Tasks.forResult(null)
        }

        override fun close(channel: Channel, errorCode: Int): Task<Void> = close(channel)

        /**
         * The channel starts with nothing from the watch, so its input stream reads end of stream
         * at once.
         */
        override fun openChannel(nodeId: String, path: String): Task<Channel> =
            watch(nodeId)?.let { Tasks.forResult<Channel>(it.WatchChannel(path, ByteArray(0))) } ?: notConnected()

        /**
         * Callbacks are accepted but never called: no channel open or close event reaches the app,
         * as it would through Play services.
         */
        override fun registerChannelCallback(callback: ChannelCallback): Task<Void> = Tasks.forResult(null)

        override fun registerChannelCallback(channel: Channel, callback: ChannelCallback): Task<Void> = Tasks.forResult(null)

        override fun unregisterChannelCallback(callback: ChannelCallback): Task<Boolean> = Tasks.forResult(true)

        override fun unregisterChannelCallback(channel: Channel, callback: ChannelCallback): Task<Boolean> = Tasks.forResult(true)

        override fun receiveFile(channel: Channel, uri: Uri, append: Boolean): Task<Void> = unused()

        override fun sendFile(channel: Channel, uri: Uri): Task<Void> = unused()

        override fun sendFile(channel: Channel, uri: Uri, offset: Long, length: Long): Task<Void> = unused()
    }
}

/**
 * A watch node with the watch app: it keeps what the phone sends it, answers the phone's requests
 * with onRequest, and sends messages, requests and channels to the app's listener service.
 */
class SimulatedWatch(
    private val nodeId: String,
    private val name: String = "Watch",
    val capabilities: Set<String> = emptySet(),
    private val nearby: Boolean = true,
) : Node {
    internal var network: WearableStandIn? = null

    /** Messages from the phone: path and data, in the order they came. */
    val received = CopyOnWriteArrayList<Pair<String, ByteArray>>()

    /** The intents the phone started on this watch (remote activities), in the order they came. */
    val startedActivities = CopyOnWriteArrayList<Intent>()

    /** Answers a request from the phone. */
    var onRequest: (path: String, data: ByteArray) -> ByteArray? = { _, _ -> null }

    override fun getId() = nodeId

    override fun getDisplayName() = name

    override fun isNearby() = nearby

    fun sendMessage(service: WearableListenerService?, path: String, data: ByteArray) =
        requireNotNull(network).deliverToPhone(WatchMessage(path, data), service)

    fun sendRequest(service: WearableListenerService, path: String, data: ByteArray): Task<ByteArray>? =
        service.onRequest(nodeId, path, data)

    /** Opens a channel to the app; the app's reply is read from the returned channel. */
    fun openChannel(service: WearableListenerService, path: String, data: ByteArray = ByteArray(0)): WatchChannel =
        WatchChannel(path, data).also { service.onChannelOpened(it) }

    private inner class WatchMessage(private val path: String, private val data: ByteArray) : MessageEvent {
        override fun getRequestId() = 0
        override fun getPath() = path
        override fun getSourceNodeId() = nodeId
        override fun getData() = data
    }

    inner class WatchChannel(private val path: String, internal val fromWatch: ByteArray) : ChannelClient.Channel {
        internal val toWatch = ByteArrayOutputStream()

        /** What the app wrote to this channel. */
        fun replyBytes(): ByteArray = toWatch.toByteArray()

        override fun getNodeId() = this@SimulatedWatch.nodeId
        override fun getPath() = path
        override fun describeContents() = 0
        /**
         * A real channel is parcelable; this one throws when written to a Parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = throw UnsupportedOperationException("not parcelled")
    }
}

private class StandInNode(private val nodeId: String, private val name: String) : Node {
    override fun getId() = nodeId
    override fun getDisplayName() = name
    override fun isNearby() = true
}

private class StandInDataItem(private val itemUri: Uri, private var bytes: ByteArray?) : DataItem {
    override fun getUri() = itemUri
    override fun getData() = bytes
    override fun setData(data: ByteArray?): DataItem = apply { bytes = data }
    override fun getAssets(): Map<String, DataItemAsset> = emptyMap()
    /**
     * Freezing returns the same item, so a later setData on it also changes what was frozen, where
     * Play services gives a fixed copy.
     */
    override fun freeze(): DataItem = this
    override fun isDataValid() = true
}

private class StandInDataEvent(private val eventType: Int, private val item: DataItem) : DataEvent {
    override fun getType() = eventType
    override fun getDataItem() = item
    override fun freeze(): DataEvent = this
    override fun isDataValid() = true
}
