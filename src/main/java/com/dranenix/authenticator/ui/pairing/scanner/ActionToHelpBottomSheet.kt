/*
 * Describes the navigation action from the QR scanner screen to the help bottom sheet, with the
 * help sheet's source as its only argument. The action id is fixed. A new argument Bundle is built
 * on each read of arguments, and the source is stored as Parcelable or Serializable depending on a
 * runtime check of the Source type.
 */
package com.dranenix.authenticator.ui.pairing.scanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.help.HelpSheetTracker
import java.io.Serializable

class ActionQrScannerFragmentToHelpBottomSheetDialog(val source: HelpSheetTracker.Source) : NavDirections {
	override val actionId: Int
		get() = R.id.action_qrScannerFragment_to_helpBottomSheetDialog
	override val arguments: Bundle
		get() = Bundle().apply {
			when {
				// Parcelable is checked first. An enum Source would fall through to the
				// Serializable branch, since Java enums implement Serializable.
				Parcelable::class.java.isAssignableFrom(HelpSheetTracker.Source::class.java) -> {
					putParcelable("source", source as Parcelable)
				}
				Serializable::class.java.isAssignableFrom(HelpSheetTracker.Source::class.java) -> {
					putSerializable("source", source as Serializable)
				}
				else -> throw UnsupportedOperationException(HelpSheetTracker.Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
			}
		}

	/**
	 * Equality and hash depend only on source, because actionId is the same for every instance.
	 */
	override fun equals(other: Any?) = this === other || other is ActionQrScannerFragmentToHelpBottomSheetDialog && source == other.source

	override fun hashCode() = source.hashCode()

	override fun toString() = "ActionQrScannerFragmentToHelpBottomSheetDialog(source=$source)"
}
