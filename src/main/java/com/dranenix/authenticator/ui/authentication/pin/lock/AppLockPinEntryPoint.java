/*
 * Declares no methods; the PIN fragment base casts its generated component to this type.
 */
package com.dranenix.authenticator.ui.authentication.pin.lock;

public interface AppLockPinEntryPoint {
}
