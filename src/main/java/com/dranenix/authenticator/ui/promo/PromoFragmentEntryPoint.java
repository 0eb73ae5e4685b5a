/*
 * Empty marker type that the fragment's component is cast to on attach.
 */
package com.dranenix.authenticator.ui.promo;

public interface PromoFragmentEntryPoint {
}
