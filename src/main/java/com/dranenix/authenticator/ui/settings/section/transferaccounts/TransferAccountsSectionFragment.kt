/*
 * Hosts the section in a Hilt-injected fragment whose view is a Compose view showing the section
 * content, and rechecks account availability each time the fragment starts.
 */
package com.dranenix.authenticator.ui.settings.section.transferaccounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.compose.ComposeViewFactory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransferAccountsSectionFragment : TransferAccountsSectionFragmentBase() {

    val viewModel by viewModels<TransferAccountsSectionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewFactory.createComposeView(this) {
        TransferAccountsContent(this@TransferAccountsSectionFragment)
    }

    override fun onStart() {
        super.onStart()
        // Running on every start, not just once, lets the flag follow accounts that were added or
        // removed while the fragment was stopped.
        viewModel.checkIfHasTotpAccount()
    }
}
