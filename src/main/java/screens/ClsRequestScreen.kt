package screens

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R

/**
 * Opens the challenge screen (ChallengeActivity) of a pending login request; [arguments] become
 * the started intent's extras.
 */
class ClsRequestScreen(override val arguments: Bundle) : NavDirections {
    override val actionId: Int
        get() = R.id.clsRequestScreen
}
