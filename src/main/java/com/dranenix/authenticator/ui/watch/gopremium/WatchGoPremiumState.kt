/*
 * Holds which page the screen shows, starting on EXPLANATION.
 */
package com.dranenix.authenticator.ui.watch.gopremium

data class WatchGoPremiumState(
    val content: WatchGoPremiumPage = WatchGoPremiumPage.EXPLANATION,
)
