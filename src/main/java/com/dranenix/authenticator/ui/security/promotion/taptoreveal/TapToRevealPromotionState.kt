/*
 * Holds whether the passcode is hidden, true unless given otherwise.
 */
package com.dranenix.authenticator.ui.security.promotion.taptoreveal

data class TapToRevealPromotionState(
    val isPasscodeHidden: Boolean = true,
)
