/*
 * Hosts the appearance section in a Compose view built by ComposeViewFactory. Its view model is
 * scoped to this fragment and provided through Hilt.
 */
package com.dranenix.authenticator.ui.settings.section.appearance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.compose.ComposeViewFactory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppearanceSectionFragment : HiltAppearanceSectionFragment() {

    val vm by viewModels<AppearanceSectionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeViewFactory.createComposeView(this) {
            AppearanceSectionContent(fragment = this@AppearanceSectionFragment)
        }
    }

    /**
     * The view model starts selectedLanguage at DEFAULT and never sets it itself. Without this
     * refresh, the language row would keep showing the default after the user returns from another
     * screen.
     */
    override fun onResume() {
        super.onResume()
        // Re-read the current app language each time the screen is shown
        vm.selectedLanguage.value = vm.languageService.matchAppLanguage()
    }
}
