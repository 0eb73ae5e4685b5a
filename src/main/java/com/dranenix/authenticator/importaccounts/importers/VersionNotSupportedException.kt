/*
 * Exception whose message carries the version number, e.g. "unsupported version: 3".
 */
package com.dranenix.authenticator.importaccounts.importers

class VersionNotSupportedException(version: Int)
    : Exception("unsupported version: $version")
