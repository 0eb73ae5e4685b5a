/*
 * Exception built from a message; both constructors pass only the message to Exception.
 */
package com.dranenix.authenticator.shared.logger

class LogWarningException : java.lang.Exception {
    constructor(message: String) : super(message)

    constructor(message: String?, marker: Int) : super(message)
}
