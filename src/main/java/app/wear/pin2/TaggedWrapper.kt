/*
 * Bundles several unrelated callbacks behind one object whose single untyped value is cast to
 * whatever each method needs. That value can be an integer list kept as a max-heap by push and
 * pop, a CountDownLatch released by the completion callbacks, a window-inset delegate, a task
 * source settled from a status code, a registry entry unwound on error, a coroutine dispatcher for
 * payload encoding, or a Class that Gson needs instantiated. Calling a method whose cast does not
 * match the stored value throws. kind changes behaviour only in c, and in the byte constructor.
 */
package app.wear.pin2

import L0.t_2
import S4.e_2
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.dranenix.authenticator.shared.wear.data.pin.proto.ValidatePinResponsePayloadOuterClass.ValidatePinResponsePayload
import h.h_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import pin.ValidatePinResponse
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import m.c0_2
import u.G0_2
import u.J0_2
import x2.I_2
import x2.o_2
import x2.x_2

class TaggedWrapper(val kind: Int, var value: Any?) : e_2<Any?>, S4.d_2, S4.b_2, k4.c_2<j4.e_2>,
    ObjectConstructor<Any?>, o_2, I.c_2<Any?> {
    /**
     * kind 4 stores null; any other kind gets a new latch with count one, so a single call to d,
     * to i, or to c with kind 2 releases waiters.
     */
    constructor(kind: Int, b: Byte) : this(kind, if (kind == 4) null else CountDownLatch(1)) {
    }

    /**
     * The argument is not stored: kind is always 1, and value is an empty list that push and pop
     * treat as a max-heap.
     */
    constructor(kind: Int) : this(1, ArrayList<Int>()) {
    }

    /**
     * Adds item to the max-heap unless it equals the root or the last element, in which case
     * nothing changes; equal values elsewhere are still added.
     */
    fun push(item: Int) {
        val heap = value as ArrayList<Int>
        if (heap.isEmpty() || (heap[0] != item && heap[heap.size - 1] != item)) {
            var size = heap.size
            heap.add(item)
            // Sift up by moving a hole: parents smaller than item move down into it, and item is
            // written once at the final slot, overwriting the slot that add created.
            while (size > 0) {
                // Parent of slot size, the same as (size - 1) / 2; for size 4 it is (5 ushr 1) - 1
                // = 1.
                val parent = (((size + 1) ushr 1) - 1)
                val parentValue = heap[parent]
                // A tie stops the climb, so an equal parent stays above item.
                if (item <= parentValue) {
                    break
                }
                heap[size] = parentValue
                size = parent
            }
            heap[size] = item
        }
    }

    /**
     * Returns the largest value.
     */
    fun pop(): Int {
        val heap = value as ArrayList<Int>
        // An empty heap calls t_2.c with a message and then throws NullPointerException.
        if (heap.size <= 0) {
            t_2.c("Set is empty")
            throw NullPointerException()
        }
        // Example: [9, 5, 7] returns 9; 7 moves to the root, leaving [7, 5], and because 5 <= 7
        // the sift stops at once.
        val top = heap[0]
        // removes every copy of the top value, sifting the moved last element down each time
        while (!heap.isEmpty() && heap[0] == top) {
            heap[0] = heap.last()
            heap.removeAt(heap.size - 1)
            val size = heap.size
            // Only indexes below half have a left child, so left is always in range inside the
            // loop.
            val half = heap.size ushr 1
            var index = 0
            while (index < half) {
                val current = heap[index]
                // Children of index are 2 * index + 1 and 2 * index + 2; for index 1 they are 3
                // and 4.
                val right = (index + 1) * 2
                val left = right - 1
                val leftValue = heap[left]
                // When both children exist, the right one wins only if it is strictly larger; in
                // that case, a right child that is not larger than current ends the sift.
                if (right < size) {
                    val rightValue = heap[right]
                    if (rightValue > leftValue) {
                        if (rightValue > current) {
                            heap[index] = rightValue
                            heap[right] = current
                            index = right
                            continue
                        }
                        break
                    }
                }
                if (leftValue <= current) {
                    break
                }
                heap[index] = leftValue
                heap[left] = current
                index = left
            }
        }
        return top
    }

    /**
     * Sets the margins of delegate.N and a guard view from the incoming insets, then returns
     * insets whose top may be zeroed and which have passed through the view's own dispatch.
     */
    override fun b(view: View, insets: I_2): I_2 {
        var showStatusGuard: Boolean
        var layoutChanged: Boolean
        val originalTop = insets.d()
        val delegate = value as h_2
        var newTop = insets.d()
        val frameLayout = delegate.N
        // Without N, or with layout params that have no margins, nothing is resized and the guard
        // view is hidden further down.
        if (frameLayout != null && (frameLayout.layoutParams is ViewGroup.MarginLayoutParams)) {
            val layoutParams = delegate.N.layoutParams as ViewGroup.MarginLayoutParams
            val shown = delegate.N.isShown
            if (shown) {
                val marginsChanged: Boolean
                if (delegate.v0 == null) {
                    delegate.v0 = Rect()
                    delegate.w0 = Rect()
                }
                val rect = delegate.v0
                val rect2 = delegate.w0
                // rect starts as the left, top, right and bottom of the insets; it is read again
                // after c0_2.a, so whatever that call leaves in it sets the margins.
                rect.set(insets.b(), insets.d(), insets.c(), insets.a())
                c0_2.a(delegate.T, rect, rect2)
                val top = rect.top
                val left = rect.left
                val right = rect.right
                val contentFrameLayout = delegate.T
                val weakHashMap = x_2.a
                val rootInsets = x_2.e_2.a(contentFrameLayout)
                // The side insets of root T size the guard horizontally; each is 0 when T reports
                // no insets.
                val insetLeft = if (rootInsets != null) rootInsets.b() else 0
                val insetRight = if (rootInsets != null) rootInsets.c() else 0
                // marginsChanged avoids a setLayoutParams call, and the relayout it causes, when
                // the margins already match.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left && layoutParams.rightMargin == right) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    marginsChanged = true
                }
                val context = delegate.C
                // V is created only when the top is positive and no V exists yet; otherwise an
                // existing V is resized to the top margin and the side insets.
                if (top <= 0 || delegate.V != null) {
                    val view2 = delegate.V
                    if (view2 != null) {
                        val layoutParams2 = view2.layoutParams as ViewGroup.MarginLayoutParams
                        val height = layoutParams2.height
                        val topMargin = layoutParams.topMargin
                        if (height != topMargin || layoutParams2.leftMargin != insetLeft || layoutParams2.rightMargin != insetRight) {
                            layoutParams2.height = topMargin
                            layoutParams2.leftMargin = insetLeft
                            layoutParams2.rightMargin = insetRight
                            delegate.V.setLayoutParams(layoutParams2)
                        }
                    }
                } else {
                    // The new guard starts hidden (8), full width (-1), with height equal to the
                    // top margin, and is appended to T.
                    delegate.V = View(context)
                    delegate.V.setVisibility(8)
                    val layoutParams3 =
                        FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    layoutParams3.leftMargin = insetLeft
                    layoutParams3.rightMargin = insetRight
                    delegate.T.addView(delegate.V, -1, layoutParams3)
                }
                val view3 = delegate.V
                // The guard is to be shown whenever V exists while N is shown; its colour is set
                // only while it is not yet visible (0).
                showStatusGuard = view3 != null
                if (showStatusGuard && view3.getVisibility() != 0) {
                    // colour depends on whether the light status bar flag is set
                    delegate.V.setBackgroundColor(
                        if ((delegate.V.getWindowSystemUiVisibility() and 0x2000) != 0) {
                            context.getColor(2131099654)
                        } else {
                            context.getColor(2131099653)
                        }
                    )
                }
                // Unless a0 is set, a shown guard takes up the top inset, so the top passed on
                // becomes 0.
                if (!delegate.a0 && showStatusGuard) {
                    newTop = 0
                }
                layoutChanged = marginsChanged
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showStatusGuard = false
                layoutChanged = true
            } else {
                showStatusGuard = false
                layoutChanged = false
            }
            if (layoutChanged) {
                delegate.N.setLayoutParams(layoutParams)
            }
        } else {
            showStatusGuard = false
        }
        val view4 = delegate.V
        if (view4 != null) {
            view4.setVisibility(if (showStatusGuard) 0 else 8)
        }
        var result = insets
        // Insets are rebuilt only if the top changed; for example, top 63 with the guard shown and
        // a0 false becomes top 0, and left, right and bottom stay the same.
        if (originalTop != newTop) {
            val left = insets.b()
            val right = insets.c()
            val bottom = insets.a()
            val builder: I_2.a_2 = I_2.b_2(insets)
            builder.f(o2.b_2.a(left, newTop, right, bottom))
            result = builder.b()
        }
        val weakHashMap2 = x_2.a
        val windowInsets: WindowInsets? = result.f()
        if (windowInsets != null) {
            // If the view's dispatch returns different platform insets, they are wrapped again for
            // the caller.
            val dispatched = x_2.c_2.b(view, windowInsets)
            if (dispatched != windowInsets) {
                result = I_2.g(view, dispatched)
            }
        }
        return result
    }

    /**
     * Releases the latch; because the byte constructor sets a count of one, one call is enough.
     */
    override fun d() {
        (value as CountDownLatch).countDown()
    }

    /**
     * Status codes 0 and 4001 complete the source with null; any other code fails it with an
     * ApiException built from the status.
     */
    override fun g(result: j4.e_2) {
        val status = result as Status
        val statusCode = status.s
        val source = value as S4.h_2<Any?>
        if (statusCode != 0 && statusCode != 4001) {
            source.a(ApiException(status))
            return
        }
        source.b(null)
    }

    override fun i(e: Exception) {
        (value as CountDownLatch).countDown()
    }

    /**
     * Calls a on entry, then a on each element listed before entry in registry.b(), stopping at
     * entry; if entry is absent, every element gets the call. Last, entry is removed from
     * registry.e while registry.b is held as the lock.
     */
    override fun h(e: Throwable) {
        val entry = value as J0_2
        entry.a()
        val registry = entry.b
        val iterator: Iterator<*> = (registry.b() as ArrayList<G0_2>).iterator()
        while (iterator.hasNext()) {
            val next = iterator.next() as G0_2
            if (next === entry) {
                break
            }
            next.a()
        }
        synchronized(registry.b) {
            registry.e.remove(entry)
        }
    }

    override fun c(result: Any?) {
        // Kind 2 releases the latch; any other kind only casts result to Void?, which throws
        // ClassCastException for a non-null value of another type.
        when (kind) {
            2 -> {
                (value as CountDownLatch).countDown()
                return
            }
            else -> {
                result as Void?
                return
            }
        }
    }

    /**
     * Runs on the dispatcher stored in value; fields a, b and c are copied into the builder with
     * builder.f() called before each write, then the message is built and serialized.
     */
    suspend fun mapToPayload(validatePinResponse: ValidatePinResponse): ByteArray {
        return withContext(value as CoroutineDispatcher) {
            val builder = ValidatePinResponsePayload.newBuilder()
            builder.f()
            ValidatePinResponsePayload.b(builder.t as ValidatePinResponsePayload, validatePinResponse.a)
            builder.f()
            ValidatePinResponsePayload.c(builder.t as ValidatePinResponsePayload, validatePinResponse.b)
            builder.f()
            ValidatePinResponsePayload.a(builder.t as ValidatePinResponsePayload, validatePinResponse.c)
            (builder.b() as ValidatePinResponsePayload).toByteArray()
        }
    }

    /**
     * Allocates an instance of the stored Class without running a constructor. A null class fails
     * at !! inside the try, so it too ends up as the RuntimeException, whose message names null.
     */
    override fun construct(): Any? {
        val cls = value as Class<*>?
        try {
            return UnsafeAllocator.INSTANCE.newInstance(cls!!)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }
}
