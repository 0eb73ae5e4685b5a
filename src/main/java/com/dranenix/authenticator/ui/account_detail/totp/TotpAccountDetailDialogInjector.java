/*
 * Contract the component is cast to so it can inject the dialog fragment.
 */
package com.dranenix.authenticator.ui.account_detail.totp;

public interface TotpAccountDetailDialogInjector {
    void injectTotpAccountDetail(TotpAccountDetailDialog fragment);
}
