/*
 * Builds the navigation action from the reorder screen to the sort dialog, carrying the current
 * sort option as its only argument under the key "initialValue".
 */
package com.dranenix.authenticator.ui.reorder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.sort.SortOption
import java.io.Serializable

data class ActionReorderFragmentToSortDialog(val initialValue: SortOption) : NavDirections {

    override val actionId: Int
        get() = R.id.action_reorderFragment__to_sortDialog

    override val arguments: Bundle
        get() {
        // A new Bundle is built on every read of arguments, so the key written here must match the
        // key the sort dialog reads back.
        val bundle: Bundle = Bundle()
        // The tests look at the SortOption class, not the value; if SortOption is an enum it fails
        // the Parcelable test but passes the Serializable one, since every Java enum is
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(SortOption::class.java)) {
            bundle.putParcelable("initialValue", this.initialValue as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SortOption::class.java)) {
            bundle.putSerializable("initialValue", this.initialValue as Serializable)
        } else {
            throw UnsupportedOperationException(SortOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
        }
}
