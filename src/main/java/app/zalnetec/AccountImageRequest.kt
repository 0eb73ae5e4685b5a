/*
 * Holds one account icon request in a data class with value equality.
 */
package app.zalnetec

import app.bigicon.BigIconFetcher

data class AccountImageRequest(val data: BigIconFetcher.AccountIconRequest)
