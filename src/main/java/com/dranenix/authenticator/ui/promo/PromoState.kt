/*
 * Holds the site the promo screen shows, defaulting to the generic option.
 */
package com.dranenix.authenticator.ui.promo

import com.dranenix.authenticator.ui.pairing.options.SuggestedSiteOption

data class PromoState(
    val site: SuggestedSiteOption = SuggestedSiteOption.GENERIC
)
