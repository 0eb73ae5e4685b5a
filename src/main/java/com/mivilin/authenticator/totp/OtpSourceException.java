/*
 * Checked exception built from a message, optionally keeping the underlying cause for chaining.
 */
package com.mivilin.authenticator.totp;

public class OtpSourceException extends Exception {
    public OtpSourceException(String s) {
        super(s);
    }

    public OtpSourceException(String s, Throwable cause) {
        super(s, cause);
    }
}
