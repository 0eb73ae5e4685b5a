package com.dranenix.authenticator.ext

import retrofit2.Response

class UnauthorizedException : NpHttpException {

    constructor() : super((null as Response<*>?)!!)
    /**
     * The message and statusCode come from the response, as in NpHttpException.
     */
    constructor(response: Response<*>) : super(response)
}
