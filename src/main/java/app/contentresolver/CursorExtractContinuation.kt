/*
 * Hands the cursor to the holder's cursorToMap and closes the cursor afterwards, even if
 * extraction throws.
 */
package app.contentresolver

import android.database.Cursor
import app.wear.pin2.PwmContentResolverHolder

internal suspend fun Cursor.extractCursor(
    extractor: PwmContentResolverHolder,
) = use {
    extractor.cursorToMap(
        cursor = it,
    )
}
