/*
 * Single method the fragment base calls to inject AuthHistoryFragment's dependencies.
 */
package com.dranenix.authenticator.ui.auth_history;

public interface AuthHistoryFragmentInjector {
    void injectAuthHistory(AuthHistoryFragment authHistoryFragment);
}
