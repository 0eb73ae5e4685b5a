/*
 * Captures the List<Int> generic type so Gson can read integer lists.
 */
package app.database

import com.google.gson.reflect.TypeToken

class IntListTypeToken : TypeToken<List<Int>>()
