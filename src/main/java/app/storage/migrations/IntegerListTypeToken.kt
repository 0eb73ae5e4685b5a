/*
 * Captures the generic type List<Int> so Gson can deserialize JSON integer arrays.
 */
package app.storage.migrations

import com.google.gson.reflect.TypeToken

class IntegerListTypeToken: TypeToken<List<Int>>()
