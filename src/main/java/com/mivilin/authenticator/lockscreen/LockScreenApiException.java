/*
 * Checked exception that carries only a detail message about a lock-screen API failure.
 */
package com.mivilin.authenticator.lockscreen;

public class LockScreenApiException extends Exception {

    public LockScreenApiException(String detailMessage) {
        super(detailMessage);
    }
}
