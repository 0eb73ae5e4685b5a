/*
 * Marker interface with no members; SetPinHiltFragment casts its component to it.
 */
package com.dranenix.authenticator.ui.authentication.pin.set;

public interface SetPinFragmentEntryPoint {
}
