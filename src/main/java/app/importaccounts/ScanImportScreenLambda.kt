/*
 * Composable lambda that dispatches on kind to one of six bodies, each casting t to the type its
 * branch needs. Every branch first checks whether recomposition can be skipped and only then emits
 * content. Kinds 0, 3 and the final branch wrap a keyed inner composable in
 * SharedUtils.showDarkThemeSurface. Kind 0 builds the scan-import screen: it remembers three
 * callbacks, renders ScanImportAccountsScreen, then collects the view model state to drive three
 * dialogs.
 */
package app.importaccounts

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import app.alert.PairingDialogs
import app.alert.ShowBackupImportState
import app.alert.ShowQrFileImportState
import app.compose.lifecycle.CollectAsState
import app.ui.actions.BackupScreen
import app.ui.callbacks.SendReviewContent
import com.dranenix.authenticator.review.SendReviewFragment
import com.dranenix.authenticator.ui.MainActivity
import com.dranenix.authenticator.ui.importaccounts.scan.ScanImportAccountsFragment
import com.dranenix.authenticator.ui.tutorial.TutorialFragment
import com.dranenix.authenticator.ui.tutorial.TutorialScreenContent
import common.mlkit.SharedUtils

internal class ScanImportScreenLambda(
    private val kind: Int,
    private val t: Any
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the low two bits equal 2, the parameters are unchanged. If
                // composer.skipping is also true, the previous output is kept and nothing below
                // runs.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fragment = t as ScanImportAccountsFragment
                    SharedUtils.showDarkThemeSurface(false, T0.b_2.b(-2083700703, { c: Composer, c2: Int ->
                        if ((c2 and 3) == 2 && c.skipping) {
                            c.skipToGroupEnd()
                        } else {
                            val fill: FillElement = androidx.compose.foundation.layout.f_2.c
                            val navArgs = fragment.navArgsDelegate.value
                            // Function references are remembered per receiver.
                            c.startReplaceGroup(353634605)
                            val fragmentChanged = c.changedInstance(fragment)
                            var navigateUp = c.rememberedValue()
                            // The reference is rebuilt only when the fragment instance differs
                            // from the last composition or nothing is stored yet. Otherwise the
                            // stored object is reused, so the screen receives a stable callback.
                            if (fragmentChanged || navigateUp === Composer.Empty) {
                                navigateUp = fragment::navigateUp
                                c.updateRememberedValue(navigateUp)
                            }
                            c.endReplaceGroup()
                            val viewModel = fragment.viewModel
                            c.startReplaceGroup(353636458)
                            // The view model is compared with changed, which tests equality, while
                            // the fragment uses changedInstance, which tests identity.
                            val viewModelChanged = c.changed(viewModel)
                            var launchFilePicker = c.rememberedValue()
                            if (viewModelChanged || launchFilePicker === Composer.Empty) {
                                launchFilePicker = viewModel::launchFilePicker
                                c.updateRememberedValue(launchFilePicker)
                            }
                            c.endReplaceGroup()
                            c.startReplaceGroup(353638899)
                            val fragmentChangedAgain = c.changedInstance(fragment)
                            var showScanQrScreen = c.rememberedValue()
                            if (fragmentChangedAgain || showScanQrScreen === Composer.Empty) {
                                // Kind 0 of ScanImportActionHandler navigates to the QR scanner
                                // with source ONBOARDING.
                                showScanQrScreen = ScanImportActionHandler(fragment, 0)
                                c.updateRememberedValue(showScanQrScreen)
                            }
                            c.endReplaceGroup()
                            // The remembered values are cast back to function types. Each has its
                            // own keyed replace group, so its slot stays separate across
                            // recompositions.
                            ScanImportAccountsScreen(
                                navArgs.authenticatorOption,
                                fill,
                                launchFilePicker as () -> Unit,
                                showScanQrScreen as () -> Unit,
                                navigateUp as () -> Unit,
                                c,
                                48
                            )
                            // From here on, a change in the view model state recomposes this
                            // block. The three dialogs each read a different field of state.value.
                            val state = CollectAsState(fragment.viewModel.state, c)
                            val pairingViewModel = fragment.viewModel
                            val pairingDialogState = state.value.accountPairingDialogState
                            PairingDialogs.renderPairingState(pairingViewModel.pairingHandler, pairingDialogState, c, 0)
                            val backupViewModel = fragment.viewModel
                            val backupDialog = state.value.backupImportDialogState
                            ShowBackupImportState(backupViewModel.self, backupDialog, c, 0)
                            ShowQrFileImportState(state.value.dialogState, fragment.viewModel, c, 0)
                        }
                    }, composer), composer, 48, 1)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // t must be a String in this branch, or the cast throws.
                    E0.X3_2.b(
                        t as String,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alphaLocal = E0.l0_2.a_5
                    val color = (composer.consume(E0.m0_2.a_5) as e1.t_2).a
                    // Full alpha when the content color contrasts with the light or dark palette.
                    val highContrast = if ((composer.consume(E0.i0_2.a_5) as E0.h0_2).g()) Cc.l_2.w(color) > 0.5 else Cc.l_2.w(color) < 0.5
                    val content = t as Function2<Composer, Int, Unit>
                    // Example: if g() returns true and Cc.l_2.w(color) returns 0.7, then 0.7 > 0.5
                    // and the alpha is 1.0, while a return of 0.3 gives 0.87. When g() returns
                    // false, the comparison is reversed.
                    L0.C_2.a(alphaLocal.b(if (highContrast) 1.0f else 0.87f), content, composer, 8)
                }
            }
            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses the same wrapper and flags as kind 0, with SendReviewContent for the
                    // SendReviewFragment in t as the inner content.
                    SharedUtils.showDarkThemeSurface(false, T0.b_2.b(542569279, SendReviewContent(t as SendReviewFragment), composer), composer, 48, 1)
                }
            }
            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val activity = t as MainActivity
                    // t must be a MainActivity, and its main view model drives BackupScreen.
                    BackupScreen(activity.getMainViewModel(), null, composer, 0)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Every kind above 4 lands here, so t must then be a TutorialFragment.
                    SharedUtils.showDarkThemeSurface(false, T0.b_2.b(100099451, TutorialScreenContent(t as TutorialFragment), composer), composer, 48, 1)
                }
            }
        }
    }
}
