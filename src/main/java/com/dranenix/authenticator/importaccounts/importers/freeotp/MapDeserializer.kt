package com.dranenix.authenticator.importaccounts.importers.freeotp

import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream

/**
 * Reads a FreeOTP backup: a Java-serialized map of token names to JSON strings, with the wrapped
 * master key under "masterKey" and each token's settings under "<name>-token". The values are
 * read with gson.
 */
class MapDeserializer(val gson: Gson) {

    fun readSerializedMap(bytes: ByteArray): Map<Any, Any?> =
        ObjectInputStream(ByteArrayInputStream(bytes)).use { input ->
            @Suppress("UNCHECKED_CAST")
            input.readObject() as Map<Any, Any?>
        }
}
