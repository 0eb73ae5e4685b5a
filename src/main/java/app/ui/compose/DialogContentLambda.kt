/*
 * Picks one composable body by an integer kind and casts the stored payload to the type that body
 * expects. Kind 0 applies the app's regular body text style to a composable lambda. Kind 1 passes
 * a Boolean second argument on through the payload. Kind 2 shows a number picker. Kinds 3 to 5 and
 * the fallback show content for a fragment or sheet inside SharedUtils.showDarkThemeSurface. If
 * the kind and payload don't match, invoke throws ClassCastException.
 */
package app.ui.compose

import android.os.RemoteException
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import file.export.FileExportScreenLambda
import app.help.HelpSheetContent
import app.ui.theme.color.LocalAppColors
import app.ui.theme.typography.LocalAppTypography
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.dranenix.authenticator.ui.auth_history.AuthHistoryContentLambda
import com.dranenix.authenticator.ui.auth_history.AuthHistoryFragment
import com.dranenix.authenticator.ui.file.FileExportFragment
import com.dranenix.authenticator.ui.help.HelpBottomSheetDialog
import com.dranenix.authenticator.ui.startup.RestoreInProgressContent
import com.dranenix.authenticator.ui.startup.RestoreInProgressFragment
import common.mlkit.SharedUtils
import numberpicker.SwipeableNumberPicker
import numberpicker.SwipeableNumberPickerState

class DialogContentLambda(private val kind: Int, private val payload: Any) :
    (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> ProvideTextStyle(
                LocalAppTypography.current.body.regular.copy(
                    color = LocalAppColors.current.typography.primary,
                ),
                payload as @Composable (() -> Unit),
            )

            1 -> {
                // p2 must be a non-null Boolean here, or the cast throws.
                val checked = p2 as Boolean
                val switchState = (payload as K4.a_2).a()
                try {
                    (switchState.a as L4.e_2).f1(checked)
                } catch (e: RemoteException) {
                    // The RemoteException is wrapped in RuntimeRemoteException, so callers see a
                    // runtime exception.
                    throw RuntimeRemoteException(e)
                }
            }

            2 -> SwipeableNumberPicker(payload as SwipeableNumberPickerState)
            3 -> SharedUtils.showDarkThemeSurface {
                AuthHistoryContentLambda(
                    payload as AuthHistoryFragment,
                )
            }

            4 -> SharedUtils.showDarkThemeSurface {
                RestoreInProgressContent(payload as RestoreInProgressFragment)
            }

            5 -> SharedUtils.showDarkThemeSurface {
                FileExportScreenLambda(payload as FileExportFragment)
            }

            else -> SharedUtils.showDarkThemeSurface {
                // Any kind outside 0 to 5, including negative values, ends up here.
                HelpSheetContent(payload as HelpBottomSheetDialog)
            }
        }
    }
}
