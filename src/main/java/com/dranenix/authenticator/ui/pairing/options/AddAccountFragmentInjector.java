/*
 * Declares no methods; AddAccountFragmentBase only casts its generated component to it.
 */
package com.dranenix.authenticator.ui.pairing.options;

public interface AddAccountFragmentInjector {
}
