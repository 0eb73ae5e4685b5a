/*
 * Hands Retrofit the icon body converters: requests become form bodies and replies are parsed from
 * text.
 */
package app.network.bigicon

import app.bigicon2.BigIconRequest
import app.bigicon2.BigIconResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class BigIconConverterFactory : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        annotations: Array<out Annotation>?,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<BigIconRequest, RequestBody>? {
        // The type and annotations are not checked, so every body type requested on a Retrofit
        // instance using this factory gets this converter.
        return BigIconRequestConverter()
    }

    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<out Annotation>?,
        retrofit: Retrofit?
    ): Converter<ResponseBody, BigIconResponse>? {
        return BigIconResponseConverter()
    }
}
