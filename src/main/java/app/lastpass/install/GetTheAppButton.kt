/*
 * Lays out the message scaffold from InstallScreens as content, with one primary action built by
 * GetTheAppContent, passing the click callback and modifier through.
 */
package app.lastpass.install

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.layout.ActionableContentLayout

object GetTheAppButton {
  @SuppressLint("ComposableNaming")
  @Composable
  fun showGetTheAppButton(
    onGetTheAppClicked: () -> Unit,
    modifier: Modifier
  ) {
    ActionableContentLayout(
      modifier,
      GetTheAppContent(onGetTheAppClicked).content,
      content = InstallScreens.subtitleText
    )
  }
}
