package app.contentresolver

import android.database.Cursor
import app.bridge.ExternalAppHelper

/**
 * Closes the cursor after mapping, even when cursorToMap throws.
 */
internal suspend fun Cursor.extractCursor(
    extractor: ExternalAppHelper,
) = use {
    extractor.cursorToMap(
        cursor = it,
    )
}
