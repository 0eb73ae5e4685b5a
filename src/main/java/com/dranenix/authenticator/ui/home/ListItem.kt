/*
 * Defines the two kinds of account list rows, folder headers and account entries, each giving a
 * key and a type name taken from its class's simple name.
 */
package com.dranenix.authenticator.ui.home

import app.database.Totp

sealed interface ListItem {

    val key: String

    val itemType: String

    data class TotpAccount(
        override val key: String,
        val id: Int,
        val issuer: String,
        val accountName: String,
        val totpParams: TotpParams,
        val isHidden: Boolean,
        val isFavoriteTutorialShowing: Boolean,
    ) : ListItem {
        override val itemType: String
            get() = TotpAccount::class.java.simpleName

        /**
         * Holds what is needed to compute an account's code: secret, period, digit count and hash
         * algorithm.
         */
        data class TotpParams(
            val secret: String,
            val period: Int,
            val digits: Int,
            val algorithm: Totp.HashAlgorithm,
        )
    }

    data class Header(
        override val key: String,
        val id: Int,
        val title: String,
        val isCollapsed: Boolean,
    ) : ListItem {
        override val itemType: String
            get() = Header::class.java.simpleName
    }
}
