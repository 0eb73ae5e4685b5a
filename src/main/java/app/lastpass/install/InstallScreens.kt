/*
 * Defines composable lambdas for an install prompt, built by nesting: subtitleText combines
 * messageIcon and installBody in a message scaffold. The top app bar combines bodyText and
 * navigateBackButton, and paddedContent hosts GetTheAppButton inside scaffold padding.
 */
package app.lastpass.install

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.action.OutlinedButton
import app.ui.appbar.TopAppBar
import callout.Callout
import app.ui.insets.topBarInsets
import app.ui.message.MessageBody
import app.ui.message.MessageBodyScope
import app.ui.message.MessageIcon
import app.ui.message.MessageScaffold
import app.ui.screen.isLargeScreen
import app.ui.text.createStyledText

object InstallScreens {
  /**
   * Used as the primary button's icon by GetTheAppContent; it shares its content-description
   * string with navigateBackIcon.
   */
  val primaryButton: @Composable RowScope.() -> Unit = {
    Icon(
      painter = painterResource(id = 2131230975),
      contentDescription = stringResource(2131951924)
    )
  }

  // Larger icon on large screens.
  val messageIcon: @Composable ColumnScope.() -> Unit = {
    MessageIcon(
      icon = 2131230957,
      if (isLargeScreen()) 80 else 64,
      null
    )
  }

  /**
   * Stacks the description text, then a fixed 32 dp gap, then a full-width callout whose message
   * is styled text.
   */
  val installBody: @Composable MessageBodyScope.() -> Unit = {
    MessageBody(
      text = stringResource(2131952410),
      5,
      testTag = "install_lastpass_description_text"
    )
    Spacer(Modifier.height(32.dp))
    Callout(
      message = createStyledText(2131952424),
      Modifier.fillMaxWidth(),
      "install_lastpass"
    )
  }

  /**
   * Builds the whole message with 16 dp padding on every side: messageIcon, a resource title, then
   * installBody; GetTheAppButton passes it as the layout content.
   */
  val subtitleText: @Composable () -> Unit = {
    MessageScaffold(
      modifier = Modifier.padding(16.dp),
      icon = messageIcon,
      title = stringResource(2131952412),
      body = installBody
    )
  }

  val bodyText: @Composable () -> Unit = {
    Text(stringResource(2131952280))
  }

  /**
   * Draws a vector supplied by another object, with the same content-description string as
   * primaryButton.
   */
  val navigateBackIcon: @Composable () -> Unit = {
    Icon(
      imageVector = F0.a_2.a(),
      contentDescription = stringResource(2131951924)
    )
  }

  val navigateBackButton: @Composable () -> Unit = {
    OutlinedButton(
      onClick = { },
      contentDescription = null,
      testTag = "navigate_back",
      icon = navigateBackIcon
    )
  }

  /**
   * Top app bar titled by bodyText and led by navigateBackButton, with insets derived from the
   * status-bar insets.
   */
  private val scaffoldContent: @Composable () -> Unit = {
    TopAppBar(
      title = bodyText,
      navigationIcon = navigateBackButton,
      windowInsets = topBarInsets(WindowInsets.statusBars)
    )
  }

  /**
   * Applies the scaffold's padding after fillMaxSize, so the button layout fills the remaining
   * space inside the bars.
   */
  private val paddedContent: @Composable (PaddingValues) -> Unit = { padding ->
    GetTheAppButton.showGetTheAppButton(
      onGetTheAppClicked = { },
      modifier = Modifier.fillMaxSize().padding(padding)
    )
  }
}
