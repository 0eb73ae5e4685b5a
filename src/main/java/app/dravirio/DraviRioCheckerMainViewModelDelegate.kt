/*
 * Checks for a pending request whenever checkForDraviRio is called, on a coroutine scope that ends
 * when the owning ViewModel is cleared. If the repository reports accounts of that kind, the
 * loader is asked about a pending request with correctTime set, and a request screen opens when it
 * answers true. Otherwise pendingRequestInfo is still called with true and empty strings, and its
 * result and any failure are discarded.
 */
package app.dravirio

import androidx.core.os.bundleOf
import app.database.TotpRepository
import app.network.api.ClsNetProvider
import app.network.api.pendingRequestInfo
import app.requestinfo.ClsRequestInfoLoader
import app.ui2.Navigator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import dagger.hilt.android.ViewModelLifecycle
import screens.ClsRequestScreen
import java.util.concurrent.CancellationException

class DraviRioCheckerMainViewModelDelegate(
    private val totpRepository: TotpRepository,
    private val clsRequestInfoLoader: ClsRequestInfoLoader,
    private val navigator: Navigator,
    private val clsRequester: ClsNetProvider,

    lifecycle: ViewModelLifecycle,
    mainImmediateDispatcher: CoroutineDispatcher
) {
    /**
     * SupervisorJob keeps one failed check from cancelling the scope, so later checks can still
     * launch.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + mainImmediateDispatcher)

    init {
        // Cancelling on clear stops in-flight checks, and any launch after that is cancelled at
        // once.
        lifecycle.addOnClearedListener {
            coroutineScope.cancel()
        }
    }

    fun checkForDraviRio() {
        coroutineScope.launch {
            checkForPendingClsRequest()
        }
    }

    /**
     * Public and suspending, so a caller can await the check directly instead of going through
     * checkForDraviRio.
     */
    suspend fun checkForPendingClsRequest() {
        if (totpRepository.hasClsAccounts()) {
            checkForPendingClsRequestAndCorrectTotpTime()
        } else {
            correctTotpTime()
        }
    }

    private suspend fun checkForPendingClsRequestAndCorrectTotpTime() {
        // Navigation happens only when the loader returns true; the screen gets an empty
        // "clsRequest" string in its bundle.
        if (clsRequestInfoLoader.checkForPendingRequest(correctTime = true)) {
            navigator.navigateTo(ClsRequestScreen(bundleOf("clsRequest" to "")))
        }
    }

    // Failures are ignored; only cancellation is propagated.
    private suspend fun correctTotpTime() {
        try {
            clsRequester.pendingRequestInfo(true, "", "")
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so it must be caught first or the generic
            // catch below would swallow it.
            throw e
        } catch (e: Exception) {
        }
    }
}
