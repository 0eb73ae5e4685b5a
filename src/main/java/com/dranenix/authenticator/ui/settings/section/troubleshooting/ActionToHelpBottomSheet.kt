/*
 * Builds the navigation request that opens the help bottom sheet, packing the given source into a
 * fresh Bundle under the key "source" each time arguments is read.
 */
package com.dranenix.authenticator.ui.settings.section.troubleshooting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.help.HelpSheetTracker
import java.io.Serializable

data class ActionTroubleshootingSectionFragmentToHelpBottomSheetDialog(
    val source: HelpSheetTracker.Source
) : NavDirections {
    override val actionId: Int = R.id.action_to_help_bottom_sheet
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check inspects the declared source type, not the instance, so every call takes
            // the same branch; a type implementing both interfaces is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(HelpSheetTracker.Source::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HelpSheetTracker.Source::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                // This fails only when arguments is read, never when the object is constructed.
                throw UnsupportedOperationException(
                    HelpSheetTracker.Source::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
