/*
 * Wraps a click callback in a composable action slot that renders one tagged primary button, with
 * a string-resource label and the icon from InstallScreens.
 */
package app.lastpass.install

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.action.ActionableContentScope
import app.ui.action.PrimaryButton

class GetTheAppContent(
  private val onGetTheAppClicked: () -> Unit
) {
  val content: @Composable ActionableContentScope.() -> Unit = {
    PrimaryButton(
      onClick = onGetTheAppClicked,
      text = stringResource(2131952411),
      icon = InstallScreens.primaryButton,
      testTag = "get_the_app_action",
    )
  }
}
