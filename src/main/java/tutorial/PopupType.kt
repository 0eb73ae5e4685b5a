package tutorial

import com.dranenix.authenticator.R

/** The two pages of the favourites tutorial, in the order they show (the ordinal is the page). */
enum class PopupType(val messageRes: Int) {
    TAP_THE_ICON(R.string.favorite_popup_tap_the_icon),
    TAP_THE_STAR(R.string.favorite_popup_tap_the_star),
}
