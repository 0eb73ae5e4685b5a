/*
 * Shows the language picker as a themed dialog fragment whose Compose content follows the view
 * model's state. Selecting a language goes straight to the view model, which stores the choice and
 * re-marks the list. Dismissing the dialog asks the view model to navigate back.
 */
package com.dranenix.authenticator.ui.settings.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dranenix.authenticator.R
import app.compose.ComposeViewFactory
import dagger.hilt.android.AndroidEntryPoint
import app.common.AnalyticsParamsFactory

@AndroidEntryPoint
class SettingsLanguageDialog : Hilt_SettingsLanguageDialog() {

    private val viewModel: SettingsLanguageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on first creation, so the viewed event is not sent again
        // when the dialog is recreated, for example after rotation.
        if (savedInstanceState == null) {
            val tracker = viewModel.segment.provider.client
            val properties = AnalyticsParamsFactory.create("Source", "Settings")
            tracker.track("MFA Language Selection Viewed", properties)
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeViewFactory.createComposeView(this) {
            // Collection pauses while the lifecycle is below STARTED. The view model's five-second
            // sharing window keeps the upstream alive across short gaps.
            val state by viewModel.uiState.collectAsStateWithLifecycle()

            LanguageDialog(
                state = state,
                modifier = Modifier.fillMaxWidth(),
                onLanguageSelected = viewModel::setSelectedLanguageAsAppLanguage,
                onDismiss = viewModel::navigateBack
            )
        }
    }

    /**
     * Applies the dialog style to this fragment's dialog.
     */
    override fun getTheme() = R.style.DialogFragmentStyle
}
