package com.dranenix.authenticator.ext

import nd.x_2

open class NpHttpException(

    response: x_2<*>

) : RuntimeException(
    "${response.a.s.b} - ${response.a.s.a}: " +
            "${response.a.v} ${response.a.u}"
) {
    /**
     * Holds the same value the message shows right after the colon.
     */
    val statusCode = response.a.v
}
