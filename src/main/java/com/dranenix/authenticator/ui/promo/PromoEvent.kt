/*
 * Events the promo view model sends to its fragment for one-time UI actions.
 */
package com.dranenix.authenticator.ui.promo

sealed interface PromoEvent {
    data object StartReadQrFromFileFlow : PromoEvent
}
