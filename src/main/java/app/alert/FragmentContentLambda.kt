/*
 * Uses an integer kind to pick which composable Content draws for the stored target. For kind 1,
 * set passes a boolean through the target's nested objects to a maps delegate. Every branch casts
 * target without checking, so each kind must be paired with a target of the matching type.
 */
package app.alert

import android.os.RemoteException
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.dranenix.authenticator.ui.authentication.pin.lock.AppLockPinFragment
import com.dranenix.authenticator.ui.authentication.pin.lock.PinScreenContent
import com.dranenix.authenticator.ui.settings.section.appearance.AppearanceSectionContent
import com.dranenix.authenticator.ui.settings.section.appearance.AppearanceSectionFragment
import com.dranenix.authenticator.ui.sort.SortDialog
import com.dranenix.authenticator.ui.sort.SortDialogContent

class FragmentContentLambda(val kind: Int, val target: Any?) {

  // Kind 1: forwards the flag to the map's UI settings delegate
  fun set(enabled: Boolean) {
    val uiSettings = (target as K4.a_2).a()
    try {
      (uiSettings.a as L4.e_2).c1(enabled)
    } catch (e: RemoteException) {
      // A RemoteException from the delegate is thrown again as the maps library's
      // RuntimeRemoteException, with the original exception kept as its cause.
      throw RuntimeRemoteException(e)
    }
  }

  @Composable
  fun Content() {
    when (kind) {
      0 -> Text(stringResource((target as ImportSource).titleRes))
      2 -> AppTheme {
        PinScreenContent(target as AppLockPinFragment).Content()
      }
      3 -> AppTheme {
        AppearanceSectionContent(target as AppearanceSectionFragment).Content()
      }
      else -> AppTheme {
        // Any kind other than 0, 2 and 3 reaches this branch.
        SortDialogContent(target as SortDialog).Content()
      }
    }
  }
}
