/*
 * Navigation directions to the promo screen that pack the chosen suggested site and the scanner
 * source into a Bundle. As a data class, its equality, hashing and toString come from those two
 * constructor values.
 */
package com.dranenix.authenticator.ui.pairing.options

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import java.io.Serializable

data class ActionAddAccountFragmentToPromoFragment(val site: SuggestedSiteOption,
    val source: QrScannerTracker.Source) : NavDirections {
    override val actionId: Int
        get() = R.id.action_addAccountFragment_to_promoFragment

    /**
     * The type checks test fixed declared classes, so the same branch runs on every read.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // SuggestedSiteOption is an enum that declares no Parcelable, and every enum is
            // Serializable, so the site is stored with putSerializable.
            if (Parcelable::class.java.isAssignableFrom(SuggestedSiteOption::class.java)) {
                result.putParcelable("site", this.site as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SuggestedSiteOption::class.java)) {
                result.putSerializable("site", this.site as Serializable)
            } else {
                throw UnsupportedOperationException(SuggestedSiteOption::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The source goes through the same test, Parcelable first and Serializable second; a
            // type that is neither makes every read of arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(QrScannerTracker.Source::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
