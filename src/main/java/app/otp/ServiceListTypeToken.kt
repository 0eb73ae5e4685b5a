/*
 * Subclassing TypeToken keeps List<ServiceEntry> available at runtime for Gson deserialization.
 */
package app.otp

import com.google.gson.reflect.TypeToken

class ServiceListTypeToken : TypeToken<List<ServiceEntry>>()
