/*
 * Hosts the screenshots promotion in a fragment by composing it under AppTheme. The screen's three
 * callbacks go to the view model: navigating up and "maybe later" only go back, while the disable
 * button first changes the screenshot setting. The view model comes from the fragment's viewModels
 * delegate and supplies the navigator, the preferences and the checkup runner.
 */
package com.dranenix.authenticator.ui.security.promotion.screenshots

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import app.theme.AppTheme
import app.util.setSecureFlag

class DontAllowScreenshotsPromotionFragment : DontAllowScreenshotsPromotionFragmentBase() {

    private val viewModelDelegate by viewModels<DontAllowScreenshotsPromotionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        AppTheme {
            DontAllowScreenshotsPromotionContent()
        }
    }

    @Composable
    fun DontAllowScreenshotsPromotionContent() {
        DontAllowScreenshotsPromotionScreen(
            modifier = Modifier.fillMaxSize(),
            onNavigateUp = viewModelDelegate::navigateBack,
            onDisableScreenshotsClick = { disableScreenshotsAndNavigateBack() },
            onMaybeLaterClick = viewModelDelegate::navigateBack
        )
    }

    /**
     * Turns screenshots off as the settings' screenshots section does: the stored preference (read
     * by every activity at its creation) and this activity's window, then reruns the checkup.
     */
    private fun disableScreenshotsAndNavigateBack() {
        viewModelDelegate.preferences.setScreenshotsAllowed(false)
        // The activity can be null when the fragment is detached; the window is then left
        // unflagged, but the stored preference still takes effect when an activity is next
        // created.
        activity?.window?.let { setSecureFlag(it, secure = true) }
        // The preference is written before this call, so a checkup that reads it sees screenshots
        // as disallowed.
        viewModelDelegate.mitaLinRunner.runCheckup()
        viewModelDelegate.navigateBack()
    }
}
