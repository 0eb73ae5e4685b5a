package com.dranenix.authenticator.ui.security.promotion.screenshots;

/**
 * @see DontAllowScreenshotsPromotionFragment
 */
public interface DontAllowScreenshotsPromotionEntryPoint {
}
