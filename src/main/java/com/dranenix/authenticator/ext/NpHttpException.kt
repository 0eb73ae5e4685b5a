/*
 * Turns a Retrofit response into a runtime exception whose message reads method, URL, status code
 * and reason, and keeps the code as statusCode.
 */
package com.dranenix.authenticator.ext

import retrofit2.Response

open class NpHttpException(

    response: Response<*>

) : RuntimeException(
    "${response.raw().request.method} - ${response.raw().request.url}: " +
            "${response.raw().code} ${response.raw().message}"
) {
    val statusCode = response.raw().code
}
