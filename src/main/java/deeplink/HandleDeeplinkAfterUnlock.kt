/*
 * Waits for the app lock to report unlocked, then navigates to the add-account action with the
 * held intent, tagged with the deep-link scanner source.
 */
package deeplink

import android.content.Intent
import app.di.AddAccountAction
import applock.AppLock
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import kotlinx.coroutines.flow.first

class HandleDeeplinkAfterUnlock(
    private val delegate: DeeplinkDelegate,
    private val source: DeeplinkDelegate.DeeplinkAction,
    private val intent: Intent
) {
    suspend operator fun invoke() {
        // first suspends until UNLOCKED is emitted; if the flow ends before that, first throws
        // NoSuchElementException.
        delegate.appLock.lockState.first { it == AppLock.State.UNLOCKED }
        // Both actions are handled as a deep link
        val trackerSource = when (source.ordinal) {
            0, 1 -> QrScannerTracker.Source.DEEP_LINK
            else -> throw NoWhenBranchMatchedException()
        }
        delegate.navigator.navigateTo(
            AddAccountAction(
                trackerSource,
                this.intent
            )
        )
    }
}
