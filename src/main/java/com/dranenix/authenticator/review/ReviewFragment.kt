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
class ReviewFragment : Hilt_ReviewFragment() {

    @Inject lateinit var segment: AddAccountAnalytics
    @Inject lateinit var navigator: Navigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            ReviewScreen(this@ReviewFragment)
        }
    }

    /**
     * Back goes to R.id.accounts, not the previous entry. The callback is bound to
     * viewLifecycleOwner, so it is removed along with the view.
     */
    override fun R(view: View) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigator.navigateBack(R.id.accounts, true)
        }
    }
}
