/*
 * Declares no methods; the lockout fragment base casts its generated component to this type.
 */
package com.dranenix.authenticator.ui.authentication.lockout;

public interface AppLockLockoutEntryPoint {
}
