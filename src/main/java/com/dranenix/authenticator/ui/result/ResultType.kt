/*
 * Lists the five result kinds passed to the result screens; @Keep stops code shrinking from
 * removing or renaming them.
 */
package com.dranenix.authenticator.ui.result

import androidx.annotation.Keep

@Keep
enum class ResultType {
    DONE,
    ADDED,
    ACCOUNTS_IMPORTED,
    REJECTED,
    EXPIRED
}
