/*
 * Wraps one untyped source and casts it per method: as RemoteConfigRepository for loading and
 * watching nodes, as Cc.d_2 in c, and as O4.z0_2 in needsRefresh.
 */
package wear.sync

import android.text.TextUtils
import config.remote.RemoteConfigRepository
import wear.nodes.DeviceRepository
import wear.nodes.ListenConnectivityErrorHandler
import wear.nodes.ListenConnectivityFlowLambda

internal class WearAppSource(@JvmField val source: Any?) : S4.e_2 {

    suspend fun loadAll(): Result<Any?> = (source as RemoteConfigRepository).loadAll()

    suspend fun fetchForWearApp(): Result<Any?> =
        (source as RemoteConfigRepository).fetchWithMode(DeviceRepository.WEAR_APP, true)

    override fun c(result: Any?) {
        ((source as Cc.d_2).s as S4.h_2).a.q()
    }

    fun observeWearApps(): Hc.j_2 {
        val repository = source as RemoteConfigRepository
        // Builds the connectivity flow and attaches the error handler, then moves it onto the
        // repository's dispatcher before wrapping it in Hc.j_2.
        val connectivity = B7.m_2.o(ListenConnectivityFlowLambda(repository, null))
        val errorHandler = ListenConnectivityErrorHandler()
        val flow = B7.m_2.B(Hc.l_2(connectivity, errorHandler), repository.ioDispatcher as Ec.A_2)
        return Hc.j_2(1, flow)
    }

    fun needsRefresh(): Boolean {
        val measurement = source as O4.z0_2
        // Returns true only when t is empty and, after O4.z0_2.g runs on A, the A(3) check passes.
        if (TextUtils.isEmpty(measurement.t)) {
            val logger = measurement.A
            O4.z0_2.g(logger)
            if (logger.A(3)) {
                return true
            }
        }
        return false
    }
}
