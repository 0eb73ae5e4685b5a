/*
 * Groups unrelated helpers behind one open class: a key-value store that keeps nothing, two
 * interface callbacks, and companion functions for byte arrays (joining, XOR, constant-time
 * comparison), line scanning in text, logging tagged with the caller, float packing, coroutine
 * bridging and view inset setup. The companion functions keep no state of their own except the
 * mutable instance field and the view tag written by setComposeContent, so they can be called in
 * any order. The byte helpers check sizes before touching any data and throw rather than read past
 * an array or buffer.
 */
package app.cloudsync

import android.content.res.Resources
import android.util.Log
import android.view.ViewGroup
import app.backup2.BackupData
import app.backup2.BackupDataAccount
import app.backup2.BackupDataFolder
import app.backup4.BackupableAccount
import app.backup4.BackupableFolder
import app.database.Totp
import app.prefs2.KeyValueStore
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2
import T4.u_2
import x2.x_2
import java.io.Serializable
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.ExecutionException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public open class CloudSyncUtils : m4.o_2.a_2, KeyValueStore, com.google.gson.internal.i<Any> {

    // Key-value store that keeps nothing.
    override fun getString(key: String): String {
        // Reads never find a value, because putString drops every write and contains always
        // answers false.
        return ""
    }

    override fun putString(key: String, value: String) {
    }

    override fun c(source: j4.e_2): Any {
        // Throws ClassCastException when the source is not a u_2.
        return (source as u_2).x()
    }

    override fun contains(key: String): Boolean {
        return false
    }

    // Creates the map instance for sorted map types.
    override fun f(): Any {
        // A ConcurrentSkipListMap with natural ordering needs keys that are mutually comparable
        // and non-null.
        return ConcurrentSkipListMap<Any, Any>()
    }

    override fun remove(key: String) {
    }

    companion object {
        /**
         * Starts as null; JvmField exposes it to Java as a plain static field with no getter.
         */
        @JvmField
        var instance: CloudSyncUtils? = null

        public fun addSuppressedTo(e: Throwable, exception: Throwable) {
            // Does nothing when both references are the same object, and otherwise passes the pair
            // on to kc.b_2.a.a.
            if (e !== exception) {
                kc.b_2.a.a(e, exception)
            }
        }

        public fun setComposeContent(
            group: ViewGroup,
            content: Function1<ac.e_2, Unit>
        ) {
            // The content lambda fills a fresh ac.e_2, whose builder values a, b and c become the
            // ac.a_2 arguments, with 0 passed in third place.
            val dsl = ac.e_2()
            content.invoke(dsl)
            val builder = dsl.a
            val insetter = ac.a_2(builder.a, builder.b, 0, builder.c)
            // Padding and margins are captured under this tag on the first call only, so later
            // calls reuse the values stored then instead of reading them again.
            var state = group.getTag(2131362178) as? ac.h_2
            if (state == null) {
                // Remember the view's initial padding and margins.
                val layoutParams = group.layoutParams
                state = ac.h_2(
                    ac.g_2(group.paddingLeft, group.paddingTop, group.paddingRight, group.paddingBottom),
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        ac.g_2(
                            layoutParams.leftMargin,
                            layoutParams.topMargin,
                            layoutParams.rightMargin,
                            layoutParams.bottomMargin
                        )
                    } else {
                        ac.g_2.e
                    }
                )
                group.setTag(2131362178, state)
            }
            // A new attach-state listener is added on every call, so calling this twice on one
            // view registers two listeners.
            x_2.d_2.l(group, N.f_2(insetter, state))
            group.addOnAttachStateChangeListener(ac.b_2())
            // A view that is already attached would not get an attach event, so x_2.c_2.c runs on
            // it right away.
            if (group.isAttachedToWindow) {
                x_2.c_2.c(group)
            }
        }

        public suspend fun <V> awaitFuture(holder: V1.b_2.d_2<V>): V {
            // When the future is already done, the value is taken without suspending, and an
            // ExecutionException is unwrapped so that the caller sees its cause.
            try {
                if (holder.t.isDone()) {
                    return Ac.d_2.v(holder)
                }
            } catch (e: ExecutionException) {
                throw e.cause!!
            }
            // Otherwise the coroutine suspends; a callback built from holder and continuation is
            // registered on holder.t, and cancelling the coroutine hands holder to Jc.a_2.
            return suspendCancellableCoroutine { continuation ->
                holder.t.g(Jc.b_2(holder, continuation), M5.a_2.INSTANCE)
                continuation.invokeOnCancellation(Jc.a_2(holder))
            }
        }

        public fun <E> createPool(): ec.b_2<E> {
            return ec.b_2<E>(10)
        }

        // Tag naming the class, method and line of the caller's caller.
        public fun callerTag(): String {
            // Frame 0 is this method and frame 1 its caller, so when logError calls it, frame 2 is
            // the code that called logError.
            val stackTrace = Throwable().stackTrace
            val methodName = stackTrace[2].methodName
            val className = stackTrace[2].className
            val lineNumber = stackTrace[2].lineNumber
            val shortClass = className.substring(startIndex = className.lastIndexOf(char = '.') + 1)
            return "$shortClass: $methodName() [$lineNumber] - "
        }

        public fun logError(serializable: Serializable?) {
            // Each call writes the same message under two tags and walks the stack once for each
            // line.
            Log.e("RootBeer", callerTag() + serializable)
            Log.e("QLog", callerTag() + serializable)
        }

        public fun hasNonAsciiOrLetter(str: String): Boolean {
            val length = str.length
            var index = 0
            while (index < length) {
                val ch = str[index]
                index = index + 1
                val matches: Boolean
                // Returns true at the first character that is a letter or has a code of 128 or
                // more: "12-" gives false, "1a" and "é" give true, and the empty string gives
                // false.
                if (ch.code < 128 && !Character.isLetter(ch)) {
                    matches = false
                } else {
                    matches = true
                }
                if (matches) {
                    return true
                }
            }
            return false
        }

        public fun findLineStart(index: Int, sequence: CharSequence): Int {
            var index = index
            // Walks back to just after the previous newline: in "ab\ncd", index 4 gives 3, and an
            // index on the first line gives 0.
            while (index > 0 && sequence[index - 1] != '\n') {
                --index
            }
            return index
        }

        public fun findLineEnd(startIndex: Int, sequence: CharSequence): Int {
            var index = startIndex
            val length = sequence.length
            // Returns the index of the next newline, or the length when none follows: in "ab\ncd",
            // start 0 gives 2 and start 3 gives 5.
            while (index < length) {
                if (sequence[index] == '\n') {
                    return index
                }
                ++index
            }
            return sequence.length
        }

        public fun toTagEntries(data: BackupData): ArrayList<BackupableAccount> = data.toTagEntries()

        public fun toTagGroups(data: BackupData): ArrayList<BackupableFolder> = data.toTagGroups()

        // Packs two floats into one Long, the first in the high 32 bits.
        public fun packFloats(f1: Float, f2: Float): Long {
            val bits1 = java.lang.Float.floatToRawIntBits(f1)
            val bits2 = java.lang.Float.floatToRawIntBits(f2)
            // The mask stops a negative second value from sign-extending over the high half:
            // packFloats(1f, -1f) gives 0x3F800000BF800000, not 0xFFFFFFFFBF800000.
            return (bits2.toLong() and 0xFFFFFFFFL) or (bits1.toLong() shl 32)
        }

        public fun <T> singletonListOf(element: T): List<T> {
            // The returned list holds exactly one element and cannot be changed.
            return Collections.singletonList(element)
        }

        public fun releaseOrSelf(builder: ec.b_2<*>): ec.b_2<*> {
            // After p() runs and u is set, the shared ec.b_2.v is returned in place of the builder
            // when t is zero or below.
            builder.p()
            builder.u = true
            if (builder.t <= 0) {
                return ec.b_2.v
            } else {
                return builder
            }
        }

        // Compares in time that does not depend on where the arrays differ.
        public fun ByteArray?.constantTimeEquals(other: ByteArray?): Boolean {
            // A null on either side gives false, even when both are null.
            if (this != null && other != null) {
                // The length check returns at once, so arrays of different sizes are told apart in
                // less time than equal-sized ones.
                if (this.size != other.size) {
                    return false
                } else {
                    var result = 0
                    for (i in this.indices) {
                        // Every byte pair is XORed and ORed into the result with no early exit, so
                        // any difference leaves a non-zero bit.
                        result = result or (this[i].toInt() xor other[i].toInt())
                    }
                    return result == 0
                }
            } else {
                return false
            }
        }

        @Throws(GeneralSecurityException::class)
        public fun concatBytes(vararg ascii: ByteArray): ByteArray {
            var sumLength = 0
            for (piece in ascii) {
                // Written as a subtraction so the check cannot overflow itself: a running total of
                // Integer.MAX_VALUE - 2 plus a piece of 3 bytes throws instead of wrapping to a
                // negative size.
                if (sumLength > Integer.MAX_VALUE - piece.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }

                sumLength += piece.size
            }

            val result = ByteArray(sumLength)
            var start = 0

            for (piece in ascii) {
                // Pieces are copied in argument order, each starting where the one before it
                // ended.
                System.arraycopy(piece, 0, result, start, piece.size)
                start += piece.size
            }

            return result
        }

        public fun xorRange(
            offsetBuffer: Int,
            offsetOther: Int,
            len: Int,
            bufferArg: ByteArray,
            other: ByteArray
        ): ByteArray {
            // The limits are compared as size minus length, which avoids overflow in offset plus
            // length: with an 8-byte buffer and len 4, offset 4 passes and offset 5 throws.
            if (len >= 0 && bufferArg.size - len >= offsetBuffer && other.size - len >= offsetOther) {
                val res: ByteArray = ByteArray(len)
                var i = 0

                while (i < len) {
                    res[i] = (bufferArg[offsetBuffer + i].toInt() xor other[offsetOther + i].toInt()).toByte()
                    i++
                }

                return res
            } else {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
        }

        public fun ByteArray.xorBytes(y: ByteArray): ByteArray {
            // Both arrays must have the same length, and the whole of each is XORed from offset 0.
            if (this.size != y.size) {
                throw IllegalArgumentException("The lengths of x and y should match.")
            } else {
                return xorRange(0, 0, this.size, this, y)
            }
        }

        public fun ByteBuffer.xorInto(input1: ByteBuffer, input2: ByteBuffer, len: Int) {
            // All three buffers are checked before any byte moves, so a failing call writes
            // nothing; on success every position moves forward by len.
            if (len >= 0 && input1.remaining() >= len && input2.remaining() >= len && this.remaining() >= len) {
                for (i in 0 until len) {
                    this.put((input1.get().toInt() xor input2.get().toInt()).toByte())
                }
            } else {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
        }

        // Runs the block undispatched with the thread context of the given coroutine context.
        public suspend fun <T, V> withCoroutineContext(
            context: CoroutineContext,
            value: V,
            countOrElement: Any?,
            block: suspend (V) -> T
        ): T = suspendCoroutineUninterceptedOrReturn { continuation ->
            val oldValue = Kc.v_2.c(context, countOrElement)
            // The value returned by Kc.v_2.c is handed back to Kc.v_2.a in finally, so that step
            // runs whether the block returns, throws or reaches its first suspension point.
            try {
                block.startCoroutineUninterceptedOrReturn(value, Ic.x_2(continuation, context))
            } finally {
                Kc.v_2.a(context, oldValue)
            }
        }

        public fun requireNonNullElements(size: Int, elements: Array<Any?>) {
            // Only the first size slots are checked, so size must not exceed the array length; for
            // size 3 and [a, null, c], the message is "at index 1".
            for (index in 0 until size) {
                if (elements[index] == null) {
                    throw NullPointerException(StringBuilder().append("at index ").append(index).toString())
                }
            }
        }
    }
}
