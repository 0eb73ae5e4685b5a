/*
 * Crossfade content for the last key slot. When showAction is true it draws a DeleteKey that calls
 * onConfirm; otherwise it draws an empty key.
 */
package app.pin

import L0.k_2

/** Crossfade content: the delete key when shown, else an empty key. */
class ConditionalActionContent(
    @JvmField val onConfirm: () -> Unit,
) : Function3<Boolean, k_2, Int, Unit> {
    override fun invoke(showAction: Boolean, composer: k_2, changed: Int) {
        // If the low two bits of changed are clear, 4 or 2 is OR-ed in, depending on
        // composer.c(showAction). For example, changed 16 with c false gives 18, and 18 masked
        // with 19 is 18, so the body is skipped when composer.A() is true.
        if (((if ((changed and 6) == 0) changed or (if (composer.c(showAction)) 4 else 2) else changed) and 19) != 18 ||
            !composer.A()
        ) {
            val comp = composer
            if (showAction) {
                comp.J(-819795127)
                comp.J(1220482331)

                val confirmChanged = comp.I(onConfirm)
                var formPin = comp.g()
                val onPinError = k_2.a_2.a

                if (confirmChanged || formPin == onPinError) {
                    formPin = { onConfirm() }
                    comp.y(formPin)
                }

                val buildActionListener = formPin as () -> Unit
                comp.x()
                DeleteKey(buildActionListener, composer, 0)
                // Closes the outer J(-819795127); the inner J(1220482331) was already closed by
                // the x above.
                comp.x()
            } else {
                comp.J(-819709226)
                emptyKey(0, composer)
                comp.x()
            }
        } else {
            composer.e()
        }
    }
}
