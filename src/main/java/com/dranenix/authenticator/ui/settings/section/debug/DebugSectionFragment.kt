/*
 * Hosts the debug settings screen: Hilt supplies the view model through viewModels(), and the
 * returned view is a Compose view whose content reaches that view model through this fragment.
 */
package com.dranenix.authenticator.ui.settings.section.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.compose.createComposeView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugSectionFragment : Hilt_DebugSectionFragment() {

    /**
     * Public so DebugSectionContent can read it; created lazily on first access and kept across
     * configuration changes.
     */
    val viewModel: DebugSectionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView { DebugSectionContent(fragment = this) }
    }
}
