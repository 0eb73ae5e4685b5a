/*
 * Bundles several unrelated helpers into one class, and the constructor used fixes kind and what
 * the untyped slots primary and secondary hold. The options are a message client with a dispatcher
 * for suspend permission requests, a state holder with a counter, a pair of counters, a lazily
 * built map with a depth-sorted node set, an EditText with its emoji helper, or color and stop
 * arrays. Most methods cast the slots to the types their role needs, so they work only on an
 * instance built by the matching constructor. On any other instance the cast throws.
 */
package editor

import analytics.AnalyticsEventReceiver
import analytics.CrashlyticsOriginReceiver
import android.os.Bundle
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import common.Checks
import concurrency.runCatchingOn
import emoji.EmojiConnection
import emoji.EmojiKeyListenerWrapper
import emoji.EmojiTextHelper
import emoji.EmojiWatcher
import events.AppEventReceiver
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import messaging.MessageClient
import node.DepthComparator
import node.Item
import node.SortedNodeSet
import app.text.PermissionMessageType
import app.text.PermissionRequestType
import app.wear.message.SendMessageCatchCoroutine
import app.wear.message.SendMultipleNodesCoroutine
import app.wear.message.SendRequestCatchCoroutine
import res.Styleables
import state.StateHolder
import support.NullChecks

class EditorHelper {
    // Selects which role this instance plays and thereby what primary and secondary hold.
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any?
    @JvmField
    var secondary: Any?

    constructor(dispatcher: MessageClient, parent: CoroutineDispatcher) {
        // Kind 4: primary is the message client and secondary the dispatcher that sendRequest and
        // sendSignedRequest run on.
        this.kind = 4
        this.primary = dispatcher
        this.secondary = parent
    }

    constructor(data: StateHolder) {
        // Kind 5 pairs the state holder with a counter that starts at zero.
        this.kind = 5
        this.primary = data
        this.secondary = AtomicInteger(0)
    }

    constructor(kind: Int) {
        this.kind = kind
        // Only kinds 1 and 6 get storage here; any other number leaves both slots null, so methods
        // that cast them to a non-null type fail.
        when (kind) {
            1 -> {
                this.primary = AtomicInteger()
                this.secondary = AtomicInteger()
            }

            6 -> {
                // The map is built on the first read of the Lazy; NONE skips synchronization, so
                // this is only correct when used from one thread.
                this.primary = lazy(LazyThreadSafetyMode.NONE) {
                    mutableMapOf<Item, Int>()
                }
                // Nodes added through addNode are kept in the order DepthComparator gives.
                this.secondary = SortedNodeSet<Item>(DepthComparator())
            }

            else -> {
                this.primary = null
                this.secondary = null
            }
        }
    }

    constructor(textView: EditText) {
        // Kind 2: secondary is built around the same EditText, and the emoji methods below reach
        // the view through it.
        this.kind = 2
        this.primary = textView
        this.secondary = EmojiTextHelper(textView)
    }

    constructor(colors: ArrayList<Int>, stops: ArrayList<Float>) {
        this.kind = 3
        // Both arrays are sized by colors, so stops needs at least as many entries or the loop
        // throws IndexOutOfBoundsException; extra stops are dropped. Example: three colors and
        // four stops give a three-entry IntArray and the first three stops.
        val count = colors.size
        this.primary = IntArray(count)
        this.secondary = FloatArray(count)
        for (i in 0 until count) {
            (this.primary as IntArray)[i] = colors[i]
            (this.secondary as FloatArray)[i] = stops[i]
        }
    }

    constructor(startColor: Int, endColor: Int) {
        this.kind = 3
        // Two colors get stops 0 and 1, one at each end.
        this.primary = intArrayOf(startColor, endColor)
        this.secondary = floatArrayOf(0f, 1f)
    }

    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        this.kind = 3
        // The center color sits exactly halfway, at stop 0.5.
        this.primary = intArrayOf(startColor, centerColor, endColor)
        this.secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    fun addNode(node: Item) {
        // An unattached node is passed to Checks.fail and then rejected with a
        // NullPointerException, so addNode puts only attached nodes into the set.
        if (!node.isAttached()) {
            Checks.fail("DepthSortedSet.add called on an unattached node")
            throw NullPointerException()
        }
        (this.secondary as SortedNodeSet<Item>).add(node)
    }

    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        // Null stays null, and NumberKeyListener instances and listeners already wrapped are
        // returned as they are, so repeated calls never wrap twice. Anything else, such as a plain
        // text listener, is wrapped in EmojiKeyListenerWrapper.
        if (listener !is NumberKeyListener) {
            if (listener !is EmojiKeyListenerWrapper) {
                if (listener == null) {
                    return null
                }
                if (listener !is NumberKeyListener) {
                    return EmojiKeyListenerWrapper(listener)
                }
            }
        }
        return listener
    }

    fun applyXmlAttributes(attrs: AttributeSet?, defStyleRes: Int) {
        // The value named defStyleRes is passed in the defStyleAttr position, and 0 as the default
        // style resource.
        val ta = (this.primary as EditText).context.obtainStyledAttributes(
            attrs,
            Styleables.TEXT_VIEW,
            defStyleRes,
            0
        )
        // Emoji support defaults to on when the attribute at index 14 is absent; the TypedArray is
        // recycled in finally, even if reading throws, before the value is applied.
        val enabled = try {
            if (ta.hasValue(14)) ta.getBoolean(14, true) else true
        } finally {
            ta.recycle()
        }
        setEmojiEnabled(enabled)
    }

    fun createInputConnection(
        inputConnection: InputConnection?,
        outAttrs: EditorInfo?
    ): EmojiConnection? {
        val helper = secondary as EmojiTextHelper
        // A null connection gives null, and one that is already an EmojiConnection is returned
        // unchanged so it is not wrapped twice. Any other is wrapped together with the helper's
        // text view and outAttrs.
        return if (inputConnection == null) {
            null
        } else {
            val impl = helper.impl
            if (inputConnection !is EmojiConnection) {
                EmojiConnection(
                    impl.textView,
                    inputConnection,
                    outAttrs
                )
            } else {
                inputConnection
            }
        }
    }

    fun dispatchAnalyticsEvent(message: Bundle) {
        Objects.toString(message)
        Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
        // Bundles without a name are ignored; missing params become an empty Bundle so the origin
        // lookup and onEvent still get a non-null value.
        val eventName = message.getString("name") ?: return
        val params = message.getBundle("params") ?: Bundle()
        val eventOrigin = params.getString("_o")
        // Events whose params carry origin "clx" go to the receiver in primary, all others to the
        // one in secondary; when the chosen slot is null the event is dropped.
        val analytics: AnalyticsEventReceiver? = if ("clx" == eventOrigin) {
            this.primary as CrashlyticsOriginReceiver?
        } else {
            this.secondary as AppEventReceiver?
        }
        analytics?.onEvent(eventName, params)
    }

    fun removeNode(node: Item): Boolean {
        // Applies the same attachment check as addNode before removing.
        if (!node.isAttached()) {
            Checks.fail("DepthSortedSet.remove called on an unattached node")
            throw NullPointerException()
        }
        return (this.secondary as SortedNodeSet<Item>).remove(node)
    }

    suspend fun sendRequest(
        pubkeyHash: String,
        action: PermissionRequestType,
        challenge: ByteArray
    ): Result<ByteArray?> =
        runCatchingOn(
            this.secondary as CoroutineDispatcher,
            SendMessageCatchCoroutine(this, pubkeyHash, action, challenge, null)
        )

    suspend fun fetchMany(
        pubkeyHashes: Set<String>,
        composeHelperFun: suspend (String) -> Any?
    ): Map<String, Any?> {
        // An empty set returns at once, and a single hash is fetched directly in the caller's
        // coroutine without a new scope. Two or more go to SendMultipleNodesCoroutine inside
        // coroutineScope. Example: {"a"} yields mapOf("a" to composeHelperFun("a")).
        if (pubkeyHashes.isEmpty())
            return emptyMap()
        if (pubkeyHashes.size != 1)
            return coroutineScope(SendMultipleNodesCoroutine(pubkeyHashes, composeHelperFun, null))

        val hash = pubkeyHashes.single()
        val response = composeHelperFun(hash)
        return mapOf(hash to response)
    }

    suspend fun sendSignedRequest(
        pubkeyHash: String,
        action: PermissionMessageType,
        challenge: ByteArray
    ): Result<ByteArray?> =
        runCatchingOn(
            this.secondary as CoroutineDispatcher,
            SendRequestCatchCoroutine(this, pubkeyHash, action, challenge, null)
        )

    fun setEmojiEnabled(enabled: Boolean) {
        val config = (this.secondary as EmojiTextHelper).impl
        val oldEnabled = config.watcher.enabled
        // Nothing happens when the flag already matches. On a change, any init callback the
        // watcher holds is first removed under a write lock that is released in finally, and then
        // the flag is stored.
        if (oldEnabled != enabled) {
            config.watcher.initCallback?.let { initCallback ->
                val compat = androidx.emoji2.text.c_2.a()
                NullChecks.checkNotNull(initCallback, "initCallback cannot be null")
                val lock = compat.a
                lock.writeLock().lock()
                try {
                    compat.b.remove(initCallback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            config.watcher.enabled = enabled
            // Turning emoji on reapplies the current load state to the watcher's text view;
            // turning it off leaves the text untouched.
            if (enabled) {
                val loadState = androidx.emoji2.text.c_2.a().b()
                EmojiWatcher.applyLoadState(config.watcher.textView, loadState)
            }
        }
    }


    override fun toString(): String {
        return when (this.kind) {
            // Kind 6 prints the node set; other kinds fall back to the default Object text.
            6 -> (this.secondary as SortedNodeSet<*>).toString()
            else -> super.toString()
        }
    }
}
