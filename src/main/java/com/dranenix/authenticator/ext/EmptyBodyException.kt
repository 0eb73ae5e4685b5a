package com.dranenix.authenticator.ext

import retrofit2.Response

class EmptyBodyException : NpHttpException {
    constructor() : super((null as Response<*>?)!!)
    /**
     * The message and statusCode are built from the given response, as in NpHttpException.
     */
    constructor(response: Response<*>) : super(response)
}
