/*
 * Signals a missing response body; without arguments it wraps a successful response that carries
 * null.
 */
package com.dranenix.authenticator.ext

import retrofit2.Response

class EmptyBodyException : NpHttpException {
    constructor() : super(Response.success<Any?>(null))
    constructor(response: Response<*>) : super(response)
}
