package com.dranenix.authenticator.ui.settings.section.rateandshare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.compose.ComposeViewFactory
import app.settings.NpSettings
import app.ui2.Navigator
import app.ui.rateandshare.RateAndShareSectionFragmentBase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RateAndShareSectionFragment : RateAndShareSectionFragmentBase() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var settings: NpSettings

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewFactory.createComposeView(this) {
        // The fragment itself is passed along with both injected fields, which Hilt sets before
        // onCreateView runs.
        RateAndShareSectionContainer(
            fragment = this,
            navigator = navigator,
            settings = settings
        )
    }
}
