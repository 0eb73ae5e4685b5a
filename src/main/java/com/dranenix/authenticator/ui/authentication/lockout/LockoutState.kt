/*
 * Events sent by the lockout view model. Expiry is the only case, so when blocks over it stay
 * exhaustive.
 */
package com.dranenix.authenticator.ui.authentication.lockout

sealed interface LockoutState {
    data object LockoutExpired : LockoutState
}
