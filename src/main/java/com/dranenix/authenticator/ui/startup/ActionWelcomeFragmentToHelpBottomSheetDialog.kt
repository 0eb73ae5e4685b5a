/*
 * Navigation action from the welcome screen to the help sheet, carrying the sheet's source. The
 * arguments bundle is rebuilt on every read. It stores the source under the "source" key as
 * Parcelable or as Serializable, whichever its class implements. If the class is neither, reading
 * arguments throws UnsupportedOperationException.
 */
package com.dranenix.authenticator.ui.startup

import com.dranenix.authenticator.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranenix.authenticator.ui.help.HelpSheetTracker
import java.io.Serializable

data class ActionWelcomeFragmentToHelpBottomSheetDialog(
    val source: HelpSheetTracker.Source
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_welcomeFragment_to_helpBottomSheetDialog

    override val arguments: Bundle
        get() = Bundle().also {
            // Parcelable is tested first, so a type that is both goes in as Parcelable; an enum is
            // Serializable and takes the second branch.
            if (Parcelable::class.java.isAssignableFrom(HelpSheetTracker.Source::class.java)) {
                it.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HelpSheetTracker.Source::class.java)) {
                it.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(HelpSheetTracker.Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
