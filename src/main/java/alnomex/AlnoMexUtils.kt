/*
 * Groups unrelated helpers behind one class: the instance methods implement three interfaces with
 * bodies that touch no fields, while the companion holds static entry points. Those entry points
 * cover a composable dialog that fills unset arguments from theme locals, building and copying o_2
 * values from a float and a velocity, a binary search over a keyed vector, view and context
 * lookups, waiting on a list of jobs, and fragment results. The two fragment-result methods share
 * maps on the fragment's manager. Registration fills fragmentManager.n, and delivery reads it,
 * parking results in fragmentManager.m when no started listener exists.
 */
package alnomex

import Ac.ColorSchemes
import E.M_2
import E0.q3_2
import E1.s_2
import Ec.L_2
import Ec.g0_2
import Ec.o0_2
import Ec.y0_2
import L0.k_2
import La.ComposeProviderZero
import P2.t_2
import Q3.g_2
import U1.F_2
import X9.DialogRecomposeLambda
import X9.DialogSingletons
import X9.TextLambda
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import b.y_2
import com.google.gson.internal.ObjectConstructor
import dc.v_2
import e1.Q_2
import e6.e_2
import java.util.ArrayList
import java.util.Locale
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.Executor
import app.theme.colors.TypographyColors
import m0.D0_2
import m0.o_2
import m0.p_2
import ui.shapes.ShapeCache
import u0.f_2

/**
 * None of the three overrides reads or writes a field, so each call depends only on its arguments.
 */
class AlnoMexUtils : g_2, e_2, ObjectConstructor<Any>
{
    /**
     * Only a cast: a ByteArray or null comes back as the same reference, and any other type throws
     * ClassCastException.
     */
    override fun apply(value: Any?): Any? = value as ByteArray?

    override fun e(container: e6.s_2): Any {
        // The value container.a returns is discarded; each call then returns a newly built g7.b_2.
        container.a(f7.i::class.java)
        return g7.b_2()
    }

    /**
     * Each call returns a new empty TreeMap ordered by the keys' natural ordering, so keys later
     * put into it must be mutually Comparable.
     */
    override fun construct(): Any = TreeMap<Any, Any>()

    companion object {
        // Shows a dialog styled with the theme's shape and colours; the composer calls handle defaults, skipping and restarts.
        @JvmStatic
        fun AccountPairingScreen(
            onDismissRequest: (() -> Unit)?,
            shape: Q_2?,
            backgroundColor: Long,
            contentColor: Long,
            accentColor: Long,
            content: T0.a_2?,
            properties: F_2?,
            composer: k_2,
            changed: Int,
            defaults: Int
        ) {
            val group: L0.o_2 = composer.v(-1508786569)
            var dirty = changed or 0x2496
            // A set 0x20 bit in defaults marks content as left unset; it is swapped for
            // DialogSingletons.defaultContent only on the branch that computes defaults.
            val contentDefaulted = defaults and 0x20
            var dialogContent: T0.a_2?
            if (contentDefaulted != 0) {
                dirty = 0x32496 or changed
                dialogContent = content
            } else if ((0x30000 and changed) == 0) {
                dialogContent = content
                // When changed carries neither 0x30000 bit, group.n(content) decides whether
                // 131072 or 65536 is added to dirty.
                dirty = dirty or if (group.n(content)) 131072 else 65536
            } else {
                dialogContent = content
            }
            var dismiss: (() -> Unit)?
            var dialogShape: Q_2?
            var dialogProperties: F_2?
            var background = backgroundColor
            var foreground = contentColor
            var accent = accentColor
            // When the masked dirty bits equal 599186 and group.A() agrees, composing is skipped:
            // group.e() is called, the arguments are kept as given, and the dialog call below is
            // not made.
            if (((dirty or 0x180000) and 0x92493) == 599186 && group.A()) {
                group.e()
                dismiss = onDismissRequest
                dialogShape = shape
                dialogProperties = properties
            } else {
                group.q0()
                // Bit 1 of changed with group.b0() false keeps the caller's arguments unchanged
                // but still draws the dialog.
                if ((changed and 1) != 0 && !group.b0()) {
                    group.e()
                    dismiss = onDismissRequest
                    dialogShape = shape
                    dialogProperties = properties
                } else {
                    // group.J and group.U(false) bracket the remembered value. group.g() returns
                    // k_2.a_2.a when nothing is stored yet, so ComposeProviderZero(2) is built on
                    // the first pass and the stored instance is reused afterwards.
                    group.J(-1270596372)
                    var remembered = group.g()
                    if (remembered === k_2.a_2.a) {
                        remembered = ComposeProviderZero(2)
                        group.y(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    dismiss = remembered as () -> Unit
                    group.U(false)
                    // On this branch the shape, the background and content colours and the
                    // properties come from ShapeCache.local, TypographyColors.local and F_2(4) in
                    // place of the passed values, and accent is computed by
                    // ColorSchemes.derivedColor.
                    dialogShape = group.B(ShapeCache.local).shape
                    val colorsLocal = TypographyColors.local
                    val backgroundColors = group.B(colorsLocal).background
                    val contentColors = group.B(colorsLocal).content
                    accent = ColorSchemes.derivedColor(group.B(colorsLocal))
                    if (contentDefaulted != 0) {
                        dialogContent = DialogSingletons.defaultContent
                    }
                    dialogProperties = F_2(4)
                    background = backgroundColors.color
                    foreground = contentColors.color
                }
                group.V()
                // The dialog gets the dismiss callback and properties directly, while shape,
                // colours and content reach it through a TextLambda wrapped by T0.b_2.b.
                U1.k_2.a(dismiss, dialogProperties, T0.b_2.b(987253248, TextLambda(dialogShape, background, foreground, accent, dialogContent), group), group, 438, 0)
            }
            // group.W() may return null; otherwise scope.d receives a DialogRecomposeLambda
            // holding the resolved values plus the original changed and defaults.
            val scope = group.W()
            if (scope != null) {
                scope.d = DialogRecomposeLambda(dismiss, dialogShape, background, foreground, accent, dialogContent, dialogProperties, changed, defaults)
            }
        }


        @JvmStatic
        fun createFloatState(value: Float, velocity: Float): o_2<Float, p_2> {
            // Only value and velocity come from the caller, with velocity wrapped in p_2; both
            // Long slots start at Long.MIN_VALUE and the flag at false.
            return o_2(D0_2.a_5, value, p_2(velocity), Long.MIN_VALUE, Long.MIN_VALUE, false)
        }

        @JvmStatic
        fun copyFloatState(state: o_2<Float, p_2>, value: Float, velocity: Float, mask: Int): o_2<Float, p_2> {
            // A set mask bit keeps the state's own field instead of the argument: bit 1 keeps
            // state.t's value, and bit 2 keeps the velocity held in state.u. Mask 3 ignores both
            // arguments, and mask 0 takes both as given; s, v, w and x are copied in every case.
            val newValue = if ((mask and 1) != 0) (state.t.value as Number).toFloat() else value
            val newVelocity = if ((mask and 2) != 0) (state.u as p_2).a else velocity
            return o_2(state.s, newValue, p_2(newVelocity), state.v, state.w, state.x)
        }

        // Binary search for the entry whose key range contains the given key.
        @JvmStatic
        fun findIndexForKey(key: Int, vector: N0.a_2<*>): Int {
            // Keys must be ascending. The loop returns the index of an exact match or of the last
            // entry whose key is below key. With keys 0, 10, 20 and key 15, mid 1 holds 10, so low
            // moves to 2. Since 15 is below 20, low falls back to 1, and 1 is returned. Key 25
            // gives 2, while a key under the first entry and an empty vector both give 0.
            var high = vector.u - 1
            var low = 0
            while (low < high) {
                val mid = (high - low) / 2 + low
                val items = vector.s
                val midKey = (items[mid] as f_2).a
                if (midKey != key) {
                    if (midKey >= key) {
                        high = mid - 1
                        continue
                    }
                    low = mid + 1
                    // items[low] is in range because mid is below high, so low is at most high; if
                    // key still reaches that next key, the search goes on in the upper half.
                    if (key >= (items[low] as f_2).a) {
                        continue
                    }
                }
                low = mid
                break
            }
            return low
        }

        @JvmStatic
        fun intValuesEqual(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun intValuesMatch(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun findViewByIdDeep(visibilityView: View, visibilityId: Int): View? {
            // visibilityView itself is never matched: a plain View returns null, and each direct
            // child's findViewById checks that child and its subtree, with the first hit in child
            // order returned.
            if (visibilityView !is ViewGroup) {
                return null
            }
            val childCount = visibilityView.childCount
            for (i in 0 until childCount) {
                val findViewById = visibilityView.getChildAt(i).findViewById<View>(visibilityId)
                if (findViewById != null) {
                    return findViewById
                }
            }
            return null
        }

        // Waits until every deferred has completed.
        @JvmStatic
        fun awaitAll(deferreds: ArrayList<L_2<Any?>>, continuation: ic.i): Any? {
            // An empty list returns v_2.s at once, before any node or cancellable is built.
            if (deferreds.isEmpty()) {
                return v_2.s
            }
            val deferredArray = deferreds.toTypedArray()
            val awaitAll = Ec.c_2(deferredArray)
            val cancellable = Ec.j_2<Any?>(1, s_2.A(continuation))
            cancellable.u()
            // Each job is started before its node is attached, and node.x keeps what Cc.l_2.s
            // returns for that job.
            val nodes = Array(deferredArray.size) { index ->
                val job: o0_2 = deferredArray[index]
                job.start()
                val node = awaitAll.a_2(cancellable)
                node.x = Cc.l_2.s(job, true, node)
                node
            }
            // One disposer covers all nodes and is stored into each of them. If cancellable's
            // state is no longer a y0_2 by now, the disposer runs immediately; otherwise it is
            // handed to cancellable.x.
            val disposer = Ec.c_2.b_2(nodes)
            for (node in nodes) {
                Ec.c_2.a_2.z.set(node, disposer)
            }
            if (Ec.j_2.y.get(cancellable) !is y0_2) {
                disposer.a()
            } else {
                cancellable.x(disposer)
            }
            return cancellable.t()
        }


        @JvmStatic
        fun asCoroutineDispatcher(ui_executor: Executor): g0_2 {
            // A new g0_2 is built around the executor on every call.
            return g0_2(ui_executor)
        }

        @JvmStatic
        fun unwrapApplication(context: Context): Application {
            // The context and then each baseContext down the ContextWrapper chain are checked in
            // turn. The first Application found is returned, and reaching a non-wrapper throws
            // IllegalStateException naming the original context.
            if (context is Application) {
                return context
            }
            var current: Context? = context
            while (current is ContextWrapper) {
                current = current.baseContext
                if (current is Application) {
                    return current
                }
            }
            throw IllegalStateException("Could not find an Application in the given context: $context")
        }

        @JvmStatic
        fun setViewTagHolder(view: View, owner: y_2?) {
            // The owner is stored under one fixed key, so a later call replaces it and passing
            // null clears it.
            view.setTag(2131362538, owner)
        }

        @JvmStatic
        fun deliverFragmentResult(fragment: Fragment, requestKey: String, result: Bundle) {
            val fragmentManager: t_2 = fragment.r()
            // A result is delivered at once only when an entry exists under requestKey and its
            // lifecycle is at least STARTED. Otherwise it is put into fragmentManager.m under
            // requestKey, replacing any result already waiting there.
            val listener = fragmentManager.n[requestKey]
            if (listener != null) {
                val started = Lifecycle.State.STARTED
                if (listener.a.currentState.compareTo(started) >= 0) {
                    listener.b.d(requestKey, result)
                } else {
                    fragmentManager.m[requestKey] = result
                }
            } else {
                fragmentManager.m[requestKey] = result
            }
            if (Log.isLoggable("FragmentManager", 2)) {
                Objects.toString(result)
            }
        }

        @JvmStatic
        fun setFragmentResultListener(fragment: Fragment, requestKey: String, body: (String, Bundle) -> Unit) {
            val fragmentManager: t_2 = fragment.r()
            val resultListener = M_2(1, body)
            val lifecycle = fragment.h0
            // Nothing is registered once the lifecycle is DESTROYED.
            if (lifecycle.d != Lifecycle.State.DESTROYED) {
                val lifecycleEventObserver = P2.u_2(fragmentManager, requestKey, resultListener, lifecycle)
                val lifecycleAwareResult = t_2.h_2(lifecycle, resultListener, lifecycleEventObserver)
                // Registering again under the same requestKey replaces the entry in
                // fragmentManager.n. previous.a.c is called with the replaced entry's previous.c
                // before the new observer is added to lifecycle.
                val previous = fragmentManager.n.put(requestKey, lifecycleAwareResult)
                if (previous != null) {
                    previous.a.c(previous.c)
                }
                if (Log.isLoggable("FragmentManager", 2)) {
                    Objects.toString(resultListener)
                }
                lifecycle.a(lifecycleEventObserver)
            }
        }

        @JvmStatic
        fun getExecutionModeName(): String {
            // intValuesEqual(0, 0) is true, so this always returns "Blocking".
            return when {
                intValuesEqual(0, 0) -> "Blocking"
                intValuesEqual(0, 1) -> "Optional"
                intValuesEqual(0, 2) -> "Async"
                else -> "Invalid(value=0)"
            }
        }

    }
}
