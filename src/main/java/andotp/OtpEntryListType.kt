/*
 * Captures the generic List<OtpEntry> type so Gson can deserialize arrays.
 */
package andotp

import com.google.gson.reflect.TypeToken

class OtpEntryListType : TypeToken<List<OtpEntry>>()
