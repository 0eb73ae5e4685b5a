package deeplink

import android.content.Intent
import app.cloudsync.waitFor
import app.di.AddAccountAction
import applock.AppLock
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker

class HandleDeeplinkAfterUnlock(
    private val delegate: DeeplinkMainViewModelDelegate,
    private val source: DeeplinkMainViewModelDelegate.Trigger,
    private val intent: Intent
) {
    suspend operator fun invoke() {
        // Suspends until the lock state is UNLOCKED, so the add-account action never runs while
        // locked.
        delegate.appLock.lockState.waitFor { it == AppLock.State.UNLOCKED }
        // Both triggers are handled as a deep link
        val trackerSource = when (source.ordinal) {
            // Any ordinal other than 0 or 1 throws.
            0, 1 -> QrScannerTracker.Source.DEEP_LINK
            else -> throw NoWhenBranchMatchedException()
        }
        delegate.handler.handle(
            AddAccountAction(
                trackerSource,
                this.intent
            )
        )
    }
}
