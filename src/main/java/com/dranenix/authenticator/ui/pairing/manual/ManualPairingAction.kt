/*
 * Declares a closed set of actions with one member, Refresh, which carries no data.
 */
package com.dranenix.authenticator.ui.pairing.manual

internal sealed interface ManualPairingAction {
    data object Refresh : ManualPairingAction
}
