/*
 * Wraps one of four kinds of value, chosen by which constructor is called, and records that choice
 * in kind. Only the node-client constructor's value supports provide(). Only the String kind has a
 * custom toString().
 */
package app.lordalor

import Ac.h
import E.n0_2
import S4.f_2
import S4.g_2
import S4.j_2
import T4.v_2
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import l7.c_2
import java.util.concurrent.CancellationException

internal class HasWatchPairedProvider : f_2 {
    /**
     * Kind codes: 0 is node client, 1 is String, 2 is c_2, and 3 is the quirk looked up from n0_2,
     * which may be null.
     */
    val kind: Int
    val value: Any?

    constructor(nodeClient: v_2) {
        kind = 0
        value = nodeClient
    }

    constructor(value: c_2, i: Int, j: Int) {
        kind = 2
        this.value = value
    }

    constructor(value: String) {
        kind = 1
        this.value = value
    }

    constructor(quirks: n0_2) {
        kind = 3
        value = quirks.f(TorchFlashRequiredFor3aUpdateQuirk::class.java) as TorchFlashRequiredFor3aUpdateQuirk?
    }

    override fun toString(): String {
        return when (kind) {
            1 -> L0.n_2.f(StringBuilder("<"), value as String, '>')
            else -> super.toString()
        }
    }

    /** Whether any node is connected; false if the lookup fails. */
    suspend fun provide(): Boolean {
        return try {
            // Any other kind fails this cast. The catch below then turns that failure into false.
            val nodes = (value as v_2).g().h() as Collection<*>?
            !nodes.isNullOrEmpty()
        } catch (e: CancellationException) {
            // Rethrowing cancellation keeps coroutine cancellation working instead of reporting it
            // as "not paired".
            throw e
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Non-list input throws ClassCastException here.
     */
    override fun c(o: Any?): g_2 {
        val list = o as List<*>
        return j_2.e(list)
    }
}
