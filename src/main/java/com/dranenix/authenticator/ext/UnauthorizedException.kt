package com.dranenix.authenticator.ext

import nd.x_2

class UnauthorizedException : NpHttpException {

    constructor() : super((null as x_2<*>?)!!)
    /**
     * The message and statusCode come from the response, as in NpHttpException.
     */
    constructor(response: x_2<*>) : super(response)
}
