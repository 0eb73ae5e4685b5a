package com.dranenix.authenticator.ui.security.promotion.taptoreveal;

/**
 * @see TapToRevealPromotionFragment
 */
public interface TapToRevealPromotionEntryPoint {
}
