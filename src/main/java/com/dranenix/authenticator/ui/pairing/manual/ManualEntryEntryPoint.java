/*
 * Declares no methods; HiltManualEntryFragment casts its component to it.
 */
package com.dranenix.authenticator.ui.pairing.manual;

public interface ManualEntryEntryPoint {
}
