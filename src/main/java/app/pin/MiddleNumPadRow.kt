/*
 * Draws the 4, 5 and 6 keys of a numeric keypad, and each key passes its digit to onDigit. The
 * three keys repeat one sequence: J with a key, I(onDigit), g() compared with the k_2.a_2.a
 * sentinel, an optional y, x, then NumberKey.
 */
package app.pin

import L0.k_2
import s0.X_2

/**
 * Second keypad row (4, 5, 6). Calls the given callback.
 */
class MiddleNumPadRow(
    @JvmField val onDigit: (Int) -> Unit,
) : Function3<X_2, k_2, Int, Unit> {
    override fun invoke(scope: X_2, composer: k_2, changed: Int) {
        // Nothing is drawn, and only composer.e() runs, when changed masked with 17 is 16 and
        // composer.A() is true. Changed 17 masks to 17, so drawing goes ahead.
        if ((changed and 17) != 16 || !composer.A()) {
            val comp = composer
            comp.J(2018433117)

            val recordsIterator = comp.I(onDigit)

            var pairPropertiesMap = comp.g()
            val emailTouchToLinkTap = k_2.a_2.a
            // Either condition creates a fresh lambda that passes 4 and stores it with y.
            // Otherwise the earlier lambda from g() is cast and reused.
            if (recordsIterator || pairPropertiesMap == emailTouchToLinkTap) {
                pairPropertiesMap = { onDigit(4) }
                comp.y(pairPropertiesMap)
            }
            val requiredHeight = pairPropertiesMap as () -> Unit
            comp.x()
            NumberKey(4, requiredHeight, composer, 6)

            comp.J(2018435261)

            val formFieldStyle = comp.I(onDigit)
            var onSmartphoneHover = comp.g()
            if (formFieldStyle || onSmartphoneHover == emailTouchToLinkTap) {
                onSmartphoneHover = { onDigit(5) }
                comp.y(onSmartphoneHover)
            }
            val linkHoverIcon = onSmartphoneHover as () -> Unit
            comp.x()
            NumberKey(5, linkHoverIcon, composer, 6)

            comp.J(2018437405)

            val deepLinkText2 = comp.I(onDigit)
            var cloudSyncSuccessIconStep = comp.g()
            if (deepLinkText2 || cloudSyncSuccessIconStep == emailTouchToLinkTap) {
                cloudSyncSuccessIconStep = { onDigit(6) }
                comp.y(cloudSyncSuccessIconStep)
            }
            val distanceForDelete = cloudSyncSuccessIconStep as () -> Unit
            comp.x()
            NumberKey(6, distanceForDelete, composer, 6)
        } else {
            composer.e()
        }
    }
}
