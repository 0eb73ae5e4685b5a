/*
 * Runs a zero-argument click callback by casting the stored receiver to the type a given case
 * expects and calling into it. The receiver and caseIndex are fixed at construction and must
 * match: if the receiver has a different type, the cast throws ClassCastException only when invoke
 * runs. Any index outside 0..7, negatives included, goes to the RateAndShareSectionFragment
 * branch.
 */
package app.ui.actions

import app.cloudsync.backup.BackupActions
import app.extensions.openUrl
import app.navigation.NavDirection
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.account_detail.totp.TotpAccountDetailEvent
import com.dranenix.authenticator.ui.account_detail.totp.TotpAccountDetailViewModel
import com.dranenix.authenticator.ui.activity.login.base.ClsChallengeViewModel
import com.dranenix.authenticator.ui.qr.exportscan.QrExportScanFragment
import com.dranenix.authenticator.ui.reorder.ReorderViewModel
import com.dranenix.authenticator.ui.settings.section.applock.AppLockSectionViewModel
import com.dranenix.authenticator.ui.settings.section.debug.DebugSectionViewModel
import com.dranenix.authenticator.ui.settings.section.legal.LegalSectionFragment
import com.dranenix.authenticator.ui.settings.section.rateandshare.RateAndShareSectionFragment
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callback that runs one of several receiver actions, chosen by [caseIndex]. */
class DebugClickAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    override fun invoke() {
        // Each branch reads receiver afresh and casts it, so one instance only ever serves the
        // single case it was built for.
        when (caseIndex) {
            0 -> {
                (receiver as BackupActions).reportFailure()
            }

            1 -> {
                (receiver as QrExportScanFragment).navigator.navigateBack(
                    R.id.qrExportFragment,
                    true
                )
            }

            2 -> {
                (receiver as TotpAccountDetailViewModel).let {
                    // Dismisses the favorite tutorial before the copy, so it closes even when no
                    // account is present.
                    it.favoriteTutorialFlow.dismiss()
                    // When accountFlow holds null, no copy event is sent; trySend does not
                    // suspend, so invoke returns at once either way.
                    it.accountFlow.value?.also { totp ->
                        it.events.trySend(TotpAccountDetailEvent.CopyPasscode(totp.id))
                    }
                }
            }

            3 -> {
                (receiver as ClsChallengeViewModel).let {
                    // Clears the loading flag before leaving for the troubleshooting screen, so it
                    // is not left set.
                    it.isLoading.value = false
                    it.navigator.navigateTo(
                        NavDirection(
                            R.id.ActionClsChallengeFragmentToTroubleshootingLoginFragment
                        )
                    )
                }
            }

            // Writing null to dialogState closes the reorder dialog.
            4 -> {
                (receiver as ReorderViewModel).dialogState.value = null
            }

            5 -> {
                (receiver as AppLockSectionViewModel).navigator.navigateBack(null, null)
            }

            6 -> {
                (receiver as DebugSectionViewModel).apply {
                    // Always throws, so case 6 never returns normally; a receiver of another type
                    // fails the cast before this line.
                    throw RuntimeException("Caused by pressing the 'Crash me' button in the Debug menu")
                }
            }

            7 -> {
                (receiver as LegalSectionFragment).let {
                    // A fragment with no attached context makes invoke return without opening the
                    // link.
                    val context = it.context ?: return
                    openUrl(context, it.getString(R.string.cookie_url))
                }
            }

            else -> {
                (receiver as RateAndShareSectionFragment).navigator.navigateBack(null, null)
            }
        }
    }
}
