/*
 * Declares a suspending a(j_2) returning Any, and a nested a_2 whose a() returns a g_2.
 */
package F3

import K3.g_2

internal interface h_2 {

    suspend fun a(chain: j_2): Any

    interface a_2 {

        fun a(): g_2
    }
}
