package com.dranenix.authenticator.ui.home

/** Where a row shows the next code: in place of the account name, above it or below it. */
enum class CodePlacementStrategy {
    REPLACE_ACCOUNT_NAME,
    ABOVE_ACCOUNT_NAME,
    BELOW_ACCOUNT_NAME,
}
