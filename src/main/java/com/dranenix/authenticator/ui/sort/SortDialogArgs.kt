/*
 * Carries the sort dialog's navigation argument and rebuilds it from a Bundle. It throws
 * IllegalArgumentException when initialValue is absent or null.
 */
package com.dranenix.authenticator.ui.sort

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SortDialogArgs(
  val initialValue: SortOption
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SortDialogArgs {
      // Set first so the bundle can load the app's own classes when it unpacks the stored value.
      bundle.classLoader = SortDialogArgs::class.java.classLoader
      val initialValue: SortOption?
      if (!bundle.containsKey("initialValue")) {
        throw IllegalArgumentException("Required argument \"initialValue\" is missing and does not have an android:defaultValue")
      }
      // SortOption is an enum, and every Kotlin enum is Serializable, so this branch always reads
      // the value.
      if (Parcelable::class.java.isAssignableFrom(SortOption::class.java) ||
        Serializable::class.java.isAssignableFrom(SortOption::class.java)
      ) {
        initialValue = bundle.get("initialValue") as SortOption?
      } else {
        throw UnsupportedOperationException(
          SortOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
        )
      }
      if (initialValue == null) {
        throw IllegalArgumentException("Argument \"initialValue\" is marked as non-null but was passed a null value.")
      }
      return SortDialogArgs(initialValue)
    }
  }
}
