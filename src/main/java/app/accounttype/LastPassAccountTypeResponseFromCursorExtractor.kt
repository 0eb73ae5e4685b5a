/*
 * Turns a content-provider Cursor into a LastPassAccountTypeResponse wrapped in a Result. The
 * cursor is read into a map, then the type and date are taken from it, and any exception becomes a
 * failed Result.
 */
package app.accounttype

import android.database.Cursor
import app.accountstate.AccountType
import app.contentresolver.extractCursor
import app.wear.pin2.PwmContentResolverHolder
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.withContext

class LastPassAccountTypeResponseFromCursorExtractor @Inject constructor(
    private val externalAppHelper: PwmContentResolverHolder
) {
    /**
     * Extracts [LastPassAccountTypeResponse] wrapped in [Result] from the given [Cursor].
     */
    internal suspend fun extract(cursor: Cursor): Result<LastPassAccountTypeResponse> = runCatching {
        // Reading the cursor runs on the helper's dispatcher.
        val extractResult = withContext(externalAppHelper.dispatcher) {
            cursor.extractCursor(externalAppHelper)
        } as Map<*, *>

        // A missing key, a non-String value or an unknown AccountType name throws, so the Result
        // fails.
        val accountType = AccountType.valueOf(extractResult["accountType"] as String)
        // A missing or non-Long value gives a null date rather than a failure.
        val premiumExpirationDate = (extractResult["premiumExpirationDate"] as? Long)?.let { Date(it) }

        LastPassAccountTypeResponse(accountType, premiumExpirationDate)
    }
}
