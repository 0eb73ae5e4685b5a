/*
 * Renders one of three slot bodies picked by kind, and casts arg to the type that body needs. Kind
 * 0 draws keys 1, 2 and 3, each calling an (Int) -> Unit. Kind 1 draws a CustomButton tagged
 * save_action, whose click runs a ManualEntryCombinedAction built around a () -> Unit. Any other
 * kind draws RestoreFinishedScreenKt.StateContent for a RestoreFinishedState. Each branch runs the
 * same skip test on p3 and p2.A() before drawing. Values kept between calls are read with g() and
 * compared with the k_2.a_2.a sentinel, which is read once up front.
 */
package app.pin

import L0.k_2
import app.ui.buttons.ButtonDefaults
import app.ui.buttons.CustomButton
import app.ui.interaction.ButtonInteractionState
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryCombinedAction
import com.dranenix.authenticator.ui.pairing.manual.ManualPairingComposables
import com.dranenix.authenticator.ui.startup.RestoreFinishedScreenKt
import com.dranenix.authenticator.ui.startup.RestoreFinishedState

/**
 * Slot content chosen by [kind]: first keypad row (1, 2, 3), the save action of a top app bar,
 * or the restore finished message body.
 */
class ScreenSectionContent(
    @JvmField val kind: Int,
    @JvmField val arg: Any,
) : Function3<Any?, k_2, Int, Unit> {
    override fun invoke(p1: Any?, p2: k_2, p3: Int) {
        val composableLambdaImpl = k_2.a_2.a

        // A kind other than 0 or 1, such as 2 or -1, falls to the restore branch. In that case arg
        // must be a RestoreFinishedState, or the cast throws ClassCastException.
        when (kind) {
            1 -> {
                if ((p3 and 17) != 16 || !p2.A()) {
                    val colInfoDialog = p2

                    // The value colInfoDialog.B returns for w1.p0_2.g_4 is cast to c1.i. It is
                    // later passed to ManualEntryCombinedAction together with 0 and content.
                    val bindingsDao = colInfoDialog.B(w1.p0_2.g_4) as c1.i
                    val buttonContentPadding = ButtonDefaults.defaultPadding
                    val buttonAnalyticsUiControl = ButtonDefaults.contentColors(
                        e1.t_2.d,
                        colInfoDialog,
                        3120,
                        5,
                    )
                    colInfoDialog.J(-70976092)

                    var modifierChain = colInfoDialog.g()
                    val content = arg as () -> Unit
                    // The ButtonInteractionState is created only when g() returns the sentinel. No
                    // input is checked, so the stored instance is reused for as long as g()
                    // returns it.
                    if (modifierChain == composableLambdaImpl) {
                        modifierChain = ButtonInteractionState()
                        colInfoDialog.y(modifierChain)
                    }

                    val displaySpan = modifierChain as ButtonInteractionState
                    colInfoDialog.x()
                    val retentionCalculator = colInfoDialog
                    retentionCalculator.J(-70973582)
                    // Both checks run before they are combined, so n(bindingsDao) and I(content)
                    // are each called every time. The click action is rebuilt if either check is
                    // true or nothing is stored yet.
                    val wideHorizontalPadding = retentionCalculator.n(bindingsDao)
                    val sectionGapWidth = retentionCalculator.I(content)
                    val combinedCheckFlags = wideHorizontalPadding or sectionGapWidth

                    var shiftedTime = retentionCalculator.g()
                    if (combinedCheckFlags || shiftedTime == composableLambdaImpl) {
                        shiftedTime = ManualEntryCombinedAction(bindingsDao, 0, content)
                        retentionCalculator.y(shiftedTime)
                    }

                    val clickAction = shiftedTime as () -> Unit
                    retentionCalculator.x()
                    // The click action is the first argument, the interaction state the fourth and
                    // the content colors the sixth. The label comes from
                    // ManualPairingComposables.alertDialogButtonLabelContent.
                    CustomButton(
                        clickAction,
                        null,
                        false,
                        displaySpan,
                        null,
                        buttonAnalyticsUiControl,
                        null,
                        "save_action",
                        ManualPairingComposables.alertDialogButtonLabelContent,
                        p2,
                        805309440,
                        374,
                    )
                } else {
                    p2.e()
                }
            }

            0 -> {
                /* First keypad row: 1, 2, 3 */
                if ((p3 and 17) != 16 || !p2.A()) {
                    val colInfoDialog = p2
                    colInfoDialog.J(2018425693)
                    val requiredWidth = colInfoDialog.I(arg)
                    var onClickDigit = colInfoDialog.g()

                    val content2 = arg as (Int) -> Unit
                    // This follows the same pattern as the other keypad rows: the lambda that
                    // passes 1 is rebuilt when I(arg) is true or g() gave the sentinel, and reused
                    // otherwise.
                    if (requiredWidth || onClickDigit == composableLambdaImpl) {
                        onClickDigit = { content2(1) }
                        colInfoDialog.y(onClickDigit)
                    }

                    val clickAction = onClickDigit as () -> Unit
                    colInfoDialog.x()
                    NumberKey(1, clickAction, p2, 6)

                    // Keys 2 and 3 repeat that sequence with their own J keys, and each calls
                    // I(arg) again.
                    colInfoDialog.J(2018427837)
                    val cloudSyncIconInitialSize = colInfoDialog.I(arg)
                    var cloudSyncIconContainer = colInfoDialog.g()
                    if (cloudSyncIconInitialSize || cloudSyncIconContainer == composableLambdaImpl) {
                        cloudSyncIconContainer = { content2(2) }
                        colInfoDialog.y(cloudSyncIconContainer)
                    }

                    val hUninstallWrap = cloudSyncIconContainer as () -> Unit
                    colInfoDialog.x()
                    NumberKey(2, hUninstallWrap, p2, 6)

                    colInfoDialog.J(2018429981)
                    val firstEntryBundle = colInfoDialog.I(arg)
                    var connectMsg = colInfoDialog.g()
                    if (firstEntryBundle || connectMsg == composableLambdaImpl) {
                        connectMsg = { content2(3) }
                        colInfoDialog.y(connectMsg)
                    }

                    val cloudSyncConnectingBodyLabel = connectMsg as () -> Unit
                    colInfoDialog.x()
                    NumberKey(3, cloudSyncConnectingBodyLabel, p2, 6)
                } else {
                    p2.e()
                }
            }

            else -> {
                if ((p3 and 17) != 16 || !p2.A()) {
                    // Only the RestoreFinishedState is passed on; p1 is not used in any branch.
                    RestoreFinishedScreenKt.StateContent(arg as RestoreFinishedState, p2, 0)
                } else {
                    p2.e()
                }
            }
        }
    }
}
