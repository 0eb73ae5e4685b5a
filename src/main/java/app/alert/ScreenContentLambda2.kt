/*
 * Uses an integer kind to choose what to draw for the stored target: plain text, one of four
 * themed screen sections, or a snackbar. Each branch casts target to the type its kind expects, so
 * kind and target must be paired. The secondary constructor pairs a SnackbarData with kind 5.
 */
package app.alert

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme.AppTheme
import app.theme.colors.LocalTypographyColors
import com.dranenix.authenticator.ui.notification.AllowNotificationFragment
import com.dranenix.authenticator.ui.notification.PermissionRequestContent
import com.dranenix.authenticator.ui.reorder.ReorderDialogsContent
import com.dranenix.authenticator.ui.reorder.ReorderFragment
import com.dranenix.authenticator.ui.settings.section.cloudsync.CloudSyncSectionBody
import com.dranenix.authenticator.ui.settings.section.cloudsync.CloudSyncSectionFragment
import com.dranenix.authenticator.ui.settings.section.watch.WatchSectionContentLambda
import com.dranenix.authenticator.ui.settings.section.watch.WatchSectionFragment

class ScreenContentLambda2(val kind: Int, val target: Any?) {

  @Composable
  fun Content() {
    when (kind) {
      // Kind 0 draws the string on its own, without AppTheme.
      0 -> Text(target as String)
      1 -> AppTheme {
        PermissionRequestContent(target as AllowNotificationFragment).Content()
      }
      2 -> AppTheme {
        ReorderDialogsContent(target as ReorderFragment).Content()
      }
      3 -> AppTheme {
        CloudSyncSectionBody(target as CloudSyncSectionFragment).Content()
      }
      4 -> AppTheme {
        WatchSectionContentLambda(target as WatchSectionFragment).Content()
      }
      else -> Snackbar(
        snackbarData = target as SnackbarData,
        modifier = Modifier.testTag("snackbar_content"),
        containerColor = LocalTypographyColors.current.let {
          // The container color depends on the theme flag: a dark theme uses the dark container
          // color, and otherwise the inverse base color is used. Content and action colors come
          // from the snackbar palette in both cases.
          if (it.isDarkTheme) it.dark.container else it.base.inverse
        },
        contentColor = LocalTypographyColors.current.snackbar.content,
        actionColor = LocalTypographyColors.current.snackbar.action
      )
    }
  }

  constructor(message: SnackbarData) : this(5, message)
}
