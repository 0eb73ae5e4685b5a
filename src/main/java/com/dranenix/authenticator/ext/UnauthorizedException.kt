package com.dranenix.authenticator.ext

import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class UnauthorizedException : NpHttpException {

    /** Without a server's answer: a bare 401 (Unauthorized) response stands for it. */
    constructor() : super(Response.error<Any>(401, "".toResponseBody()))
    /**
     * The message and statusCode come from the response, as in NpHttpException.
     */
    constructor(response: Response<*>) : super(response)
}
