/*
 * Draws the bottom keypad row: an empty key, a zero key that passes 0 to onDigit, and a crossfade
 * labelled DeleteButtonCrossfadeAnimation. The crossfade's content is a ConditionalActionContent
 * built around onDelete.
 */
package app.pin

import L0.k_2
import l0.N_2
import s0.X_2

/**
 * Last keypad row: an empty key, the zero key and a crossfading delete key.
 */
class DeleteNumPadRow(
    @JvmField val onDigit: (Int) -> Unit,
    @JvmField val showDelete: Boolean,
    @JvmField val onDelete: () -> Unit,
) : Function3<X_2, k_2, Int, Unit> {
    override fun invoke(scope: X_2, composer: k_2, changed: Int) {
        if ((changed and 17) != 16 || !composer.A()) {
            val comp = composer
            emptyKey(0, composer)

            comp.J(2018449277)

            val idn = comp.I(onDigit)

            var cloudSyncRemoteRegistryTamperHandler = comp.g()

            val nonceStore = k_2.a_2.a
            // The zero key's lambda is rebuilt only when I(onDigit) is true or g() returned the
            // k_2.a_2.a sentinel. Otherwise the stored lambda is used.
            if (idn || cloudSyncRemoteRegistryTamperHandler == nonceStore) {
                cloudSyncRemoteRegistryTamperHandler = { onDigit(0) }
                comp.y(cloudSyncRemoteRegistryTamperHandler)
            }
            val cloudSyncConsentGrantedHandler = cloudSyncRemoteRegistryTamperHandler as Function0<Unit>
            comp.x()
            NumberKey(0, cloudSyncConsentGrantedHandler, composer, 6)

            // showDelete is passed first. ConditionalActionContent draws the delete key when its
            // Boolean is true and an empty key when it is false.
            N_2.a(
                showDelete,
                null,
                null,
                "DeleteButtonCrossfadeAnimation",
                T0.b_2.b(-1352849963, ConditionalActionContent(onDelete), composer),
                comp,
                27648, 6,
            )
        } else {
            composer.e()
        }
    }
}
