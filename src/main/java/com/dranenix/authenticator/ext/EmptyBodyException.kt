package com.dranenix.authenticator.ext

import nd.x_2

class EmptyBodyException : NpHttpException {
    constructor() : super((null as x_2<*>?)!!)
    /**
     * The message and statusCode are built from the given response, as in NpHttpException.
     */
    constructor(response: x_2<*>) : super(response)
}
