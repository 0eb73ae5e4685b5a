package app.prefs

/** Setting "showNextCodePlacement": where the next code shows on a home row. */
enum class NextCodePlacementOption {
    IN_PLACE_OF_ACCOUNT_NAME,
    ABOVE_ACCOUNT_NAME,
}
