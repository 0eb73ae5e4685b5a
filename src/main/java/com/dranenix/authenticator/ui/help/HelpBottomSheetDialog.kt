package com.dranenix.authenticator.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.compose.ComposeViewFactory
import app.di.FragmentInjector
import app.help.HelpSheetContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * The help sheet: help topics and the support centre link, each opening its page in the browser.
 * Opened from Welcome, the QR scanner and the troubleshooting section with its Source.
 */
@AndroidEntryPoint
class HelpBottomSheetDialog : HelpBottomSheetDialogBase() {

    lateinit var tracker: HelpSheetTracker

    override fun injectMembers(injector: FragmentInjector) = injector.injectHelpDialog(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewFactory.createComposeView(this) { HelpSheetContent(this) }
}
