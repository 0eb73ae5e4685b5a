/*
 * Exception whose only content is a message, which may be null.
 */
package com.dranenix.authenticator.shared.logger

class LogErrorException(msg: String?) : java.lang.Exception(msg)
