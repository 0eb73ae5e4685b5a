/*
 * Builds the confirmation dialogs for a sign-in and account-setup flow as stateless composables.
 * Each one turns caller callbacks and a few values into a dialog with fixed localized title,
 * message and button labels. Most delegate to the two-button AlertDialog, wiring one callback to
 * its confirm slot and one to its cancel slot. The email confirmation instead uses LpaAlertDialog
 * with three custom buttons. Nothing is kept between calls: a dialog appears only while the caller
 * keeps composing it, so hiding it is up to the caller.
 */
package app.alerts

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R
import app.ui.buttons.CustomButton
import app.ui.compose.AlertDialog
import app.ui.compose.LpaAlertDialog

/**
 * An object with no fields, so callers need no instance and each dialog depends only on its
 * arguments.
 */
object AuthDialogs {

  /**
   * Every dialog here uses RoundedCornerShape(4), whose Int argument is a percentage of the
   * shorter side, so a dialog 200dp tall gets 8dp corners. Each also passes an empty
   * onDismissRequest, so a dismiss request runs no caller code and only the button callbacks do.
   */
  @Composable
  fun showRetryDialog(
    onRetryClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    modifier: Modifier = Modifier,
  ) = AlertDialog(
    confirmText = stringResource(R.string.retryBtn),
    cancelText = stringResource(R.string.cancel),
    shape = RoundedCornerShape(4),
    onDismissRequest = {},
    onConfirmClicked = onRetryClicked,
    onCancelClicked = onCancelClicked,
    modifier = modifier,
    title = { Text(stringResource(R.string.retry)) },
    text = { Text(stringResource(R.string.retryMessage)) },
  )

  /**
   * Offers three choices rather than two, so it builds its own buttons inside LpaAlertDialog. The
   * email is formatted into both the confirm label and the message, so the same address appears
   * twice.
   */
  @Composable
  fun showConfirmEmailDialog(
    isNew: Boolean,
    email: String,
    onConfirmClicked: () -> Unit,
    onChooseDifferentAccountClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    modifier: Modifier = Modifier,
  ) {
    // isNew changes only the message, not the title or buttons. Either chosen string still
    // receives email as its format argument.
    val messageId = if (isNew) R.string.iDontHaveThisEmail else R.string.iDontSeeMyEmail
    // Buttons are emitted in positive, neutral, negative order, each with its own tag string so
    // the three can be told apart.
    LpaAlertDialog(
      shape = RoundedCornerShape(4),
      onDismissRequest = {},
      buttons = {
        CustomButton(
          tag = "alert_dialog_positive_action",
          onClick = onConfirmClicked,
          content = {
            Text(stringResource(R.string.yesThatsMyEmail, email))
          }
        )
        CustomButton(
          tag = "alert_dialog_neutral_action",
          onClick = onChooseDifferentAccountClicked,
          content = { Text(stringResource(R.string.chooseDifferentEmail)) }
        )
        CustomButton(
          tag = "alert_dialog_negative_action",
          onClick = onCancelClicked,
          content = { Text(stringResource(R.string.cancel)) }
        )
      },
      modifier = modifier,
      title = { Text(stringResource(R.string.confirmEmailTitle)) },
      text = { Text(stringResource(messageId, email)) },
    )
  }

  @Composable
  fun showReplaceDialog(
    onReplaceClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    modifier: Modifier = Modifier
  ) = AlertDialog(
    confirmText = stringResource(R.string.replace),
    cancelText = stringResource(R.string.cancel),
    shape = RoundedCornerShape(4),
    onDismissRequest = {},
    onConfirmClicked = onReplaceClicked,
    onCancelClicked = onCancelClicked,
    modifier = modifier,
    title = { Text(stringResource(R.string.replaceTitle)) },
    text = { Text(stringResource(R.string.replaceMessage)) },
  )

  @Composable
  fun showLearnMoreDialog(
    onLearnMoreClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    modifier: Modifier = Modifier,
  ) = AlertDialog(
    confirmText = stringResource(R.string.learnMore),
    cancelText = stringResource(R.string.cancel),
    shape = RoundedCornerShape(4),
    onDismissRequest = {},
    onConfirmClicked = onLearnMoreClicked,
    onCancelClicked = onCancelClicked,
    modifier = modifier,
    title = { Text(stringResource(R.string.sorryWeKnowWeSaid)) },
    text = { Text(stringResource(R.string.sorryWeKnowWeSaidMessage)) },
  )

  /**
   * Same layout as showRetryDialog; only the strings differ, and the confirm button again calls
   * onRetryClicked.
   */
  @Composable
  fun showRetryErrorDialog(
    onRetryClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    modifier: Modifier = Modifier,
  ) = AlertDialog(
    confirmText = stringResource(R.string.retryAgain),
    cancelText = stringResource(R.string.cancel),
    shape = RoundedCornerShape(4),
    onDismissRequest = {},
    onConfirmClicked = onRetryClicked,
    onCancelClicked = onCancelClicked,
    modifier = modifier,
    title = { Text(stringResource(R.string.orUseAnotherEmail)) },
    text = { Text(stringResource(R.string.retryErrorMessage)) },
  )

  @Composable
  fun showInstallLastPassDialog(
    isNew: Boolean,
    onInstallLastPassClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    modifier: Modifier = Modifier,
  ) {
    // isNew picks one of two download messages; the title and both buttons stay the same.
    val messageId = if (isNew) R.string.downloadLastPass else R.string.downloadLastPassAndLogin
    AlertDialog(
      confirmText = stringResource(R.string.continueToPlayStore),
      cancelText = stringResource(R.string.cancel),
      shape = RoundedCornerShape(4),
      onDismissRequest = {},
      onConfirmClicked = onInstallLastPassClicked,
      onCancelClicked = onCancelClicked,
      modifier = modifier,
      title = { Text(stringResource(R.string.installLastPassTitle)) },
      text = { Text(stringResource(messageId)) },
    )
  }

  @Composable
  fun showLoginDialog(
    isNew: Boolean,
    onLoginClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    modifier: Modifier = Modifier,
  ) {
    // Title, message and confirm label all switch on the same flag. With isNew false, the dialog
    // shows signOutOfTheGoogleAccount, afterIveSignedOut and continueLogin.
    val titleId = if (isNew) R.string.signIntoTheGoogleAccount else R.string.signOutOfTheGoogleAccount
    val messageId = if (isNew) R.string.afterIveSignedIn else R.string.afterIveSignedOut
    AlertDialog(
      confirmText = stringResource(if (isNew) R.string.canLogin else R.string.continueLogin),
      cancelText = stringResource(R.string.cancel),
      shape = RoundedCornerShape(4),
      onDismissRequest = {},
      onConfirmClicked = onLoginClicked,
      onCancelClicked = onCancelClicked,
      modifier = modifier,
      title = { Text(stringResource(titleId)) },
      text = { Text(stringResource(messageId)) },
    )
  }

  /**
   * email is nullable and is passed through toString, so a null email is formatted as the text
   * "null". otherDeviceName fills the first format argument and email the second.
   */
  @Composable
  fun showReplaceDeviceDialog(
    email: String?,
    otherDeviceName: String,
    onReplaceClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    modifier: Modifier = Modifier,
  ) = AlertDialog(
    confirmText = stringResource(R.string.replace),
    cancelText = stringResource(R.string.cancel),
    shape = RoundedCornerShape(4),
    onDismissRequest = {},
    onConfirmClicked = onReplaceClicked,
    onCancelClicked = onCancelClicked,
    modifier = modifier,
    title = { Text(stringResource(R.string.replaceDeviceTitle)) },
    text = {
      Text(stringResource(R.string.placeholderReplacePeriod, otherDeviceName, email.toString()))
    },
  )

  /**
   * Same two-button form as showReplaceDialog, with account-specific title and message.
   */
  @Composable
  fun showReplaceAccountDialog(
    onReplaceClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    modifier: Modifier = Modifier,
  ) = AlertDialog(
    confirmText = stringResource(R.string.replace),
    cancelText = stringResource(R.string.cancel),
    shape = RoundedCornerShape(4),
    onDismissRequest = {},
    onConfirmClicked = onReplaceClicked,
    onCancelClicked = onCancelClicked,
    modifier = modifier,
    title = { Text(stringResource(R.string.replaceAccountTitle)) },
    text = { Text(stringResource(R.string.replaceAccountMessage)) },
  )

  /**
   * The slots carry different meanings here: the confirm button is labeled gotIt and calls
   * onGotItClicked. The cancel-slot button is labeled learnMore and calls onLearnMoreClicked, so
   * there is no plain cancel.
   */
  @Composable
  fun showGotItDialog(
    onLearnMoreClicked: () -> Unit,
    onGotItClicked: () -> Unit,
    modifier: Modifier = Modifier,
  ) = AlertDialog(
    confirmText = stringResource(R.string.gotIt),
    cancelText = stringResource(R.string.learnMore),
    shape = RoundedCornerShape(4),
    onDismissRequest = {},
    onConfirmClicked = onGotItClicked,
    onCancelClicked = onLearnMoreClicked,
    modifier = modifier,
    title = { Text(stringResource(R.string.gotItTitle)) },
    text = { Text(stringResource(R.string.gotItMessage)) },
  )

  @Composable
  fun showGoToPlayStoreDialog(
    isNew: Boolean,
    onGoToPlayStoreClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    modifier: Modifier = Modifier,
  ) {
    // Follows the same isNew pattern as the install dialog: only the message text varies.
    val messageId = if (isNew) R.string.updateTheGoogleAppNew else R.string.updateTheGoogleAppExisting
    AlertDialog(
      confirmText = stringResource(R.string.tapToGoToTheAppStore),
      cancelText = stringResource(R.string.cancel),
      shape = RoundedCornerShape(4),
      onDismissRequest = {},
      onConfirmClicked = onGoToPlayStoreClicked,
      onCancelClicked = onCancelClicked,
      modifier = modifier,
      title = { Text(stringResource(R.string.goToPlayStoreTitle)) },
      text = { Text(stringResource(messageId)) },
    )
  }
}
