/*
 * Holds the slot contents for a dialog as stored lambdas. Because they are vals on an object,
 * every use gets the same lambda instance. The title is plain text, the animated area shows an
 * Indicator, and the three button labels are uppercased string resources.
 */
package app.support.logs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.layout.Indicator
import com.dranenix.authenticator.R

object PrimaryAlertComposables {
  val titleSlot: @Composable () -> Unit = {
    Text(
      stringResource(R.string.diagnostic_log_enable_alert_title)
    )
  }
  /**
   * The AnimatedVisibilityScope receiver limits this slot to callers that supply that scope.
   */
  val animatedContentSlot: @Composable AnimatedVisibilityScope.() -> Unit = {
    Indicator()
  }
  val positiveButtonSlot: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.diagnostic_log_enable_alert_agree_button).uppercase()
    )
  }
  /**
   * The label comes from the disable_bluetooth_alert_decline_button resource.
   */
  val negativeButtonSlot: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.disable_bluetooth_alert_decline_button).uppercase()
    )
  }
  val neutralButtonSlot: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.learn_more).uppercase())
  }
}
