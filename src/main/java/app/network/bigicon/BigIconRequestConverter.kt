/*
 * Encodes an icon request as a form body with three fixed flags plus the domains joined by commas.
 */
package app.network.bigicon

import app.bigicon2.BigIconRequest
import okhttp3.FormBody
import okhttp3.RequestBody
import retrofit2.Converter

class BigIconRequestConverter : Converter<BigIconRequest, RequestBody> {

    override fun convert(value: BigIconRequest): RequestBody {
        return FormBody.Builder().apply {
            add("big", "1")
            add("v2", "1")
            add("size", "sq")
            // Domains a.com and b.org give the value a.com,b.org before form encoding.
            add("domain", value.domains.joinToString(","))
        }.build()
    }
}
