/*
 * Gives Retrofit a response-body converter that delegates each conversion to the converter
 * registered after this factory.
 */
package network

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class BodyAdapterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        // Wraps the next converter in the chain
        val converterFactory =
            retrofit.nextResponseBodyConverter<Any?>(this, type, annotations)
        // Results and exceptions pass straight through from the delegate converter.
        return Converter<ResponseBody, Any?> { body -> converterFactory.convert(body) }
    }
}
