package com.dranenix.authenticator.review

import app.analytics.AddAccountAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import com.dranenix.authenticator.R
import compose.createComposeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui2.Navigator

@AndroidEntryPoint
class SendSuggestionFragment : Hilt_SendSuggestionFragment() {
    @Inject lateinit var segment: AddAccountAnalytics
    @Inject lateinit var navigator: Navigator

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = createComposeView {
        ShareSuggestionScreen(this@SendSuggestionFragment)
    }

    /**
     * System back uses navigateToHome, so every exit from this screen lands on R.id.accounts.
     */
    override fun R(view: View) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateToHome()
        }
    }

    /**
     * Shared by the back callback; pops the stack back to R.id.accounts.
     */
    fun navigateToHome() {
        navigator.navigateBack(R.id.accounts, true)
    }
}
