package com.dranenix.authenticator.ui.security.promotion.strongbiometrics;

/**
 * @see StrongBiometricsPromotionFragment
 */
public interface StrongBiometricsPromotionEntryPoint {
}
