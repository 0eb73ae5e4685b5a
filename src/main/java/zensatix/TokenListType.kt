/*
 * Captures List<Token> as a runtime type so Gson can deserialize the token array.
 */
package zensatix

import com.google.gson.reflect.TypeToken

class TokenListType : TypeToken<List<Token>>()
