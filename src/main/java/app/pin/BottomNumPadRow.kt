/*
 * Draws the 7, 8 and 9 keys of a numeric keypad, and each key passes its digit to onDigit. Every
 * key goes through the same steps: J with its own key, a check of onDigit through I, reuse or
 * replacement of the value from g(), then x, then NumberKey.
 */
package app.pin

import L0.k_2
import s0.X_2

/**
 * Third keypad row (7, 8, 9). Calls the given callback.
 */
class BottomNumPadRow(
    @JvmField val onDigit: (Int) -> Unit,
) : Function3<X_2, k_2, Int, Unit> {
    override fun invoke(scope: X_2, composer: k_2, changed: Int) {
        // The body is skipped only when changed masked with 17 equals 16 and composer.A() returns
        // true, and then only composer.e() runs. With changed 0 the mask gives 0, so the keys are
        // drawn.
        if ((changed and 17) != 16 || !composer.A()) {
            val comp = composer
            comp.J(2018440541)

            val enforcementUiHandler = comp.I(onDigit)

            var errorInfoMap = comp.g()
            val composableLambdaImpl = k_2.a_2.a

            // A new click lambda is made and handed to y only if I(onDigit) is true or g()
            // returned the k_2.a_2.a sentinel. Otherwise the stored lambda is cast and used as is.
            if (enforcementUiHandler || errorInfoMap == composableLambdaImpl) {
                errorInfoMap = { onDigit(7) }
                comp.y(errorInfoMap)
            }
            val sdkHandleCloudSyncError = errorInfoMap as Function0<Unit>

            comp.x()
            NumberKey(7, sdkHandleCloudSyncError, composer, 6)
            comp.J(2018442685)

            val hiddenRemindersTextValid = comp.I(onDigit)
            var repository = comp.g()
            if (hiddenRemindersTextValid || repository == composableLambdaImpl) {
                repository = { onDigit(8) }
                comp.y(repository)
            }
            val coroutineDispatcher = repository as Function0<Unit>
            comp.x()
            NumberKey(8, coroutineDispatcher, composer, 6)
            comp.J(2018444829)

            val connectorSummaryTypeValid = comp.I(onDigit)

            var restoreAction = comp.g()

            if (connectorSummaryTypeValid || restoreAction == composableLambdaImpl) {
                restoreAction = { onDigit(9) }
                comp.y(restoreAction)
            }
            val onFetchDeviceCredentials = restoreAction as Function0<Unit>
            comp.x()
            NumberKey(9, onFetchDeviceCredentials, composer, 6)
        } else {
            composer.e()
        }
    }
}
