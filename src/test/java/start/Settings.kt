package start

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity

/**
 * A start without accounts (the welcome screen, its tour and promotions seen), the settings list
 * from there, and the list's row [row], which opens [destination].
 */
fun ComposeTestRule.openSettingsSection(context: Context, row: String, destination: Int): MainActivity {
    context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
        .putBoolean("tutorialSeen", true).putBoolean("watchPromotionScreenSeen", true)
        .putBoolean("welcomeScreenSeen", true).commit()
    val activity = Host.startMainActivity()
    activity.awaitDestination(R.id.welcomeFragment)
    activity.navController.navigate(R.id.settings_nav_graph)
    activity.awaitDestination(R.id.settingsFragment)
    // The list is longer than Robolectric's screen: rows below it are composed on scrolling.
    onNode(hasScrollAction()).performScrollToNode(hasText(row))
    onNodeWithText(row).performSemanticsAction(SemanticsActions.OnClick)
    activity.awaitDestination(destination)
    return activity
}
