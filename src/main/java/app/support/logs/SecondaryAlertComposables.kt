/*
 * Holds a second set of dialog slot lambdas. Unlike the primary set, the title and body are
 * uppercased and take a RowScope receiver. The positive label is the uppercased dialog_ok string.
 * The negative and neutral slots take no receiver and keep their resource text in its original
 * case.
 */
package app.support.logs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object SecondaryAlertComposables {
  val titleSlot: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.send_logs_alert_title).uppercase())
  }
  val animatedContentSlot: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.send_logs_alert_body).uppercase())
  }
  val positiveButtonSlot: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.dialog_ok).uppercase()
    )
  }
  /**
   * Unlike the other labels here, this one is not uppercased.
   */
  val negativeButtonSlot: @Composable () -> Unit = {
    Text(
      stringResource(R.string.diagnostic_log_disable_alert_hide_as_well)
    )
  }
  val neutralButtonSlot: @Composable () -> Unit = {
    Text(stringResource(R.string.diagnostic_log_disable_alert_action_button))
  }
}
