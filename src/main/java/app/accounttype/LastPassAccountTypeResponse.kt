/*
 * Holds the account type and optional premium expiration date together.
 */
package app.accounttype

import app.accountstate.AccountType
import java.util.Date

data class LastPassAccountTypeResponse(
    val accountType: AccountType,
    val premiumExpirationDate: Date?
)
