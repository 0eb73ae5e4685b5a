/*
 * Shows the outcome of a backup restore and sends the user on from it. The state passed in the
 * navigation arguments picks where the primary button goes. The secondary button always leads to
 * the welcome screen. Both navigation actions are held once in the companion object.
 */
package com.dranenix.authenticator.ui.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import app.compose.ComposeViewFactory
import app.ui2.Navigator
import com.dranenix.authenticator.R
import javax.inject.Inject

class RestoreFinishedFragment : RestoreFinishedFragmentBase() {

    /**
     * Read lazily from the fragment's arguments, so args.state is only valid once the fragment has
     * them.
     */
    val args: RestoreFinishedFragmentArgs by navArgs()

    @Inject
    lateinit var navigator: Navigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeViewFactory.createComposeView(
            fragment = this@RestoreFinishedFragment,
            content = { RestoreFinishedContentLambda(this)() }
        )
    }

    /** Home after a restore; Welcome when there was nothing; after an error, the restore again. */
    fun onPrimaryButtonClick() {
        when (args.state) {
            // ManualRePair is treated as a finished restore and also leads to the account list.
            RestoreFinishedState.Success, RestoreFinishedState.ManualRePair -> navigator.navigateTo(homeAction)
            RestoreFinishedState.NothingToRestore -> navigator.navigateTo(welcomeAction)
            // Goes to welcome first because the restore-in-progress action starts from the welcome
            // fragment, which must be current when it is issued.
            RestoreFinishedState.Error -> {
                navigator.navigateTo(welcomeAction)
                navigator.navigateTo(ActionOnlyNavDirections(R.id.action_welcomeFragment_to_restoreInProgressFragment))
            }
        }
    }

    fun onSecondaryButtonClick() {
        navigator.navigateTo(welcomeAction)
    }

    companion object {
        /**
         * Shared by every instance since the actions carry no arguments.
         */
        val homeAction = ActionOnlyNavDirections(R.id.action_restoreFinishedFragment_to_accounts)
        val welcomeAction = ActionOnlyNavDirections(R.id.action_global_restoreFinishedToWelcome)
    }
}
