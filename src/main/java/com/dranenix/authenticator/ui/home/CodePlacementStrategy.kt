package com.dranenix.authenticator.ui.home

/** Where a row shows the next code: in place of the account name, or above it. */
enum class CodePlacementStrategy {
    REPLACE_ACCOUNT_NAME,
    ABOVE_ACCOUNT_NAME,
}
