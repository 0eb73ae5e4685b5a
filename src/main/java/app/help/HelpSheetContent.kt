package app.help

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.extensions.openUrl
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import com.dranenix.authenticator.ui.help.HelpBottomSheetDialog
import com.segment.analytics.Properties

/**
 * Composable content for the help sheet.
 * @param dialog The help bottom sheet dialog
 */
@Composable
fun HelpSheetContent(dialog: HelpBottomSheetDialog) {
    val modifier = Modifier
        .fillMaxWidth()
        .nestedScroll(rememberNestedScrollInteropConnection())

    // Stable lambda for item click handling
    val onItemClick: (String, String) -> Unit = remember(dialog) {
        { url: String, trackingName: String ->
            // Track item click
            val tracker = dialog.tracker
            // Tracking runs before the context lookup, so the click is recorded even when no URL
            // can be opened.
            tracker.analytics.client.track("MFA Help Sheet Item Clicked", Properties().putValue("Item", trackingName))

            // Open URL
            dialog.context?.let { context ->
                context.openUrl(url)
            }
        }
    }

    // Stable lambda for dismiss handling
    val onDismiss = remember(dialog) { dialog::dismiss }

    // No items are passed, so the default list in HelpSheet is shown.
    HelpSheet(
        modifier = modifier,
        onItemClick = onItemClick,
        onDismiss = onDismiss
    )
}
