package app.wear.pin2

import android.database.Cursor
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Reads the companion password manager's provider replies (rows of key and value) on [dispatcher].
 */
class PwmContentResolverHolder(val dispatcher: CoroutineDispatcher) {
    /**
     * Converts a Cursor to a map by iterating rows and extracting
     * 'key' and 'value' columns. Handles type conversion based on cursor field type:
     * INTEGER → Long, FLOAT → Float, STRING → String, BLOB → ByteArray.
     */
    fun cursorToMap(cursor: Cursor): Map<String, Any?> {
        // Throws IllegalArgumentException if either column is missing, before any row is read.
        val columnKey = cursor.getColumnIndexOrThrow("key")
        val columnValue = cursor.getColumnIndexOrThrow("value")
        return buildMap {
            // Reads from the cursor's current position onward and leaves the cursor open;
            // closing stays with the caller.
            while (cursor.moveToNext()) {
                val key = cursor.getString(columnKey)
                // NULL-typed values map to null, so a key can be present with a null value.
                val value = when (cursor.getType(columnValue)) {
                    Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(columnValue) as Any
                    Cursor.FIELD_TYPE_FLOAT -> cursor.getFloat(columnValue) as Any
                    Cursor.FIELD_TYPE_STRING -> cursor.getString(columnValue) as Any
                    Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(columnValue) as Any
                    else -> null
                }
                // A null key throws NullPointerException; a repeated key keeps the value of
                // the last row.
                put(key!!, value)
            }
        }
    }
}
