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
import reviews.ReviewManager

@AndroidEntryPoint
class SendReviewFragment : Hilt_SendReviewFragment() {
    @Inject lateinit var segment: AddAccountAnalytics
    @Inject lateinit var reviewManager: ReviewManager
    @Inject lateinit var navigator: Navigator

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = createComposeView {
        ShareReviewScreen(this@SendReviewFragment)
    }

    /**
     * System back goes through navigateToHome, so both ways out of this screen end at
     * R.id.accounts.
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
