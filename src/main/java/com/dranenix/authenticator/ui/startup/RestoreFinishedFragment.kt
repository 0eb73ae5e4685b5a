package com.dranenix.authenticator.ui.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import app.compose.ComposeViewFactory
import app.ui2.Navigator
import javax.inject.Inject

class RestoreFinishedFragment : RestoreFinishedFragmentBase() {

    /**
     * navArgs() parses the fragment arguments on first access and throws if the fragment has none.
     */
    private val navArgs: RestoreFinishedFragmentArgs by navArgs()

    @Inject
    lateinit var navigator: Navigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeViewFactory.createComposeView(
            fragment = this@RestoreFinishedFragment,
            content = { RestoreFinished() }
        )
    }

    /**
     * These are argument-free directions, one shared instance each, for leaving this screen to
     * home or welcome.
     */
    companion object {
        val homeAction = ActionOnlyNavDirections(2131361912)
        val welcomeAction = ActionOnlyNavDirections(2131361884)
    }
}
