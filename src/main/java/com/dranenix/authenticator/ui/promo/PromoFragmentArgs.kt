/*
 * Rebuilds the promo screen's two required navigation arguments, the suggested site and the
 * scanner source, from a Bundle. Each key goes through the same checks: it must be present, its
 * type must be Parcelable or Serializable, and its value must be non-null. If any check fails,
 * fromBundle throws.
 */
package com.dranenix.authenticator.ui.promo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranenix.authenticator.ui.pairing.options.SuggestedSiteOption
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import java.io.Serializable

data class PromoFragmentArgs(
    val site: SuggestedSiteOption,
    val source: QrScannerTracker.Source
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoFragmentArgs {
            // The class loader is set before any read so that custom Parcelable values stored in
            // the bundle can be unparcelled.
            bundle.setClassLoader(PromoFragmentArgs::class.java.classLoader)
            val __site : SuggestedSiteOption?
            if (bundle.containsKey("site")) {
                // This checks the declared type at runtime. Java enums are Serializable, so an
                // enum type passes too.
                if (Parcelable::class.java.isAssignableFrom(SuggestedSiteOption::class.java) ||
                    Serializable::class.java.isAssignableFrom(SuggestedSiteOption::class.java)) {
                    // bundle.get is untyped, and the nullable cast lets a stored null through to
                    // the explicit null check below.
                    __site = bundle.get("site") as SuggestedSiteOption?
                } else {
                    throw UnsupportedOperationException(SuggestedSiteOption::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__site == null) {
                    throw IllegalArgumentException("Argument \"site\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a null value throw different messages, so the exception tells
                // which of the two the caller got wrong.
                throw IllegalArgumentException("Required argument \"site\" is missing and does not have an android:defaultValue")
            }
            val __source : QrScannerTracker.Source?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java) ||
                    Serializable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)) {
                    __source = bundle.get("source") as QrScannerTracker.Source?
                } else {
                    throw UnsupportedOperationException(QrScannerTracker.Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null here, because every other path above throws.
            return PromoFragmentArgs(__site, __source)
        }
    }
}
