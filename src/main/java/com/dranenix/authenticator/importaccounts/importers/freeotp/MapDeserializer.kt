package com.dranenix.authenticator.importaccounts.importers.freeotp

import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

/**
 * Reads a FreeOTP backup: a Java-serialized map of token names to JSON strings, with the wrapped
 * master key under "masterKey" and each token's settings under "<name>-token". The values are
 * read with gson. Only the map's class is read from the stream: its strings need no class, and any
 * other class is refused before an object of it is made.
 */
class MapDeserializer(val gson: Gson) {

    fun readSerializedMap(bytes: ByteArray): Map<Any, Any?> =
        object : ObjectInputStream(ByteArrayInputStream(bytes)) {
            override fun resolveClass(desc: ObjectStreamClass): Class<*> =
                if (desc.name == "java.util.HashMap") super.resolveClass(desc) else throw InvalidClassException(desc.name)
        }.use { input ->
            @Suppress("UNCHECKED_CAST")
            input.readObject() as Map<Any, Any?>
        }
}
