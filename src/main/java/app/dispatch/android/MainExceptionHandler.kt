/*
 * Passes B_2.a_2 to its base class, and its U ignores every throwable it receives.
 */
package app.dispatch.android

import Ec.B_2
import gc.a_2

internal class MainExceptionHandler: a_2(B_2.a_2), B_2 {

    override fun U(exception: Throwable) {
    }

    @Volatile
    private var _preHandler: Any? = this
}
