package com.dranenix.authenticator.ui.settings.section.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.compose.ComposeViewFactory
import app.ui2.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import legal.LegalSectionFragmentBase

@AndroidEntryPoint
class LegalSectionFragment : LegalSectionFragmentBase() {
    /**
     * Hilt injects fields in onAttach, so navigator is already set when onCreateView builds the
     * composable.
     */
    @Inject
    lateinit var navigator: Navigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewFactory.createComposeView(this) {
        LegalSectionContainer(navigator)
    }
}
