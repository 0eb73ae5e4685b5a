package com.dranenix.authenticator.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R

/** The home screen's directions, as Safe Args writes them. */
object HomeFragmentDirections {
    /** The list came out empty: the welcome screen takes its place. */
    fun onWelcome(): NavDirections = ActionOnlyNavDirections(R.id.onWelcome)
}
