/*
 * Checked exception carrying a message and no cause.
 */
package com.mivilin.authenticator.totp;

public class LmiTotpException extends Exception {
    public LmiTotpException(String s) {
        super(s);
    }
}
