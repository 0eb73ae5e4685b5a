/*
 * Builds a snake_case storage key for each list item, keeping header and account keys apart by
 * prefix and suffix.
 */
package com.dranenix.authenticator.ui.home

import text.toSnakeCase

fun ListItem.toStorageKey(): String = when (this) {
    is ListItem.Header -> "${title.toSnakeCase()}_header"
    is ListItem.TotpAccount -> "totp_${issuer.toSnakeCase()}_${accountName.toSnakeCase()}_account"
}
