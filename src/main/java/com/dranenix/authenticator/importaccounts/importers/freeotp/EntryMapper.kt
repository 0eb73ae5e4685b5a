/*
 * Pairs a map entry holding a secret JSON string with the string stored under the same key plus
 * "-token", giving a Slot2, or null when there is no such string.
 */
package com.dranenix.authenticator.importaccounts.importers.freeotp

class EntryMapper constructor(
    private val owner: MapDeserializer,
    private val entries: Map<Any, Any?>
) : (Map.Entry<Any, Any?>) -> Slot2? {
    override fun invoke(p1: Map.Entry<Any, Any?>): Slot2? {
        // Both casts throw ClassCastException on a non-string key or value.
        val secretJson = p1.value as String
        val key = p1.key as String
        // Map keys are unique, so at most one entry can match and none gives null; each call scans
        // the whole map.
        val tokenJson: String? = entries.entries.mapNotNull { tokenEntry ->
            val value = tokenEntry.value
            if (value is String
                && tokenEntry.key == "${key}-token"
            ) value
            else null
        }.singleOrNull()

        return tokenJson?.let {
            Slot2(
                tokenJson = tokenJson,
                secretJson = secretJson
            )
        }
    }
}
