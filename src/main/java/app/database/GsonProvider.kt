/*
 * Wraps a Gson instance, exposed as a plain Java field.
 */
package app.database

import com.google.gson.Gson

class GsonProvider(@JvmField val gson: Gson)
