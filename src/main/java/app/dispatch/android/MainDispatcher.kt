/*
 * Base class for main-thread dispatchers. Delayed blocks go to K_2.a, and toString gives the
 * Dispatchers.Main names when this instance is n_2.a or that dispatcher's immediate.
 */
package app.dispatch.android

import Ec.A_2
import Ec.C
import Ec.I0_2
import Ec.K_2
import Ec.N_2
import Ec.X_2
import Kc.n_2
import gc.g_2

abstract class MainDispatcher: A_2(), N_2 {

    abstract val immediate: MainDispatcher

    override fun c(timeMillis: Long, block: I0_2, context: g_2): X_2 {
        return K_2.a.c(timeMillis, block, context)
    }

    override fun toString(): String {
        val stringFromCompanion: String? = run {
            val main = n_2.a
            if (this === main) {
                "Dispatchers.Main"
            } else {
                // Reading immediate may throw UnsupportedOperationException. That case is treated
                // as no match, so toString never throws.
                val expectedImmediate = try { main.immediate } catch (e: UnsupportedOperationException) { null }
                if (this === expectedImmediate) "Dispatchers.Main.immediate" else null
            }
        }

        return stringFromCompanion ?: "${ javaClass.simpleName }@${ this.C() }"
    }
}
