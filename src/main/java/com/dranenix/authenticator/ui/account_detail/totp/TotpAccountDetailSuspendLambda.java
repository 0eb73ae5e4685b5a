/*
 * Captures the arguments for one ActionRow call and replays them when l is invoked with a
 * composer. The fields go out in constructor order, except digits, which is passed after the
 * composer and the flags value from E1.s_2.O(0x180181); l always returns cc.q_2.a.
 */
package com.dranenix.authenticator.ui.account_detail.totp;

public final class TotpAccountDetailSuspendLambda implements pc.p_2 {
    public final String accountName;
    public final int accountType;
    public final X0.h_2 stateHolder;
    public final pc.a_2 viewModelProvider;
    public final long periodMillis;
    public final long timeMillis;
    public final String secret;

    public final int digits;


    public TotpAccountDetailSuspendLambda(
            String accountName, final int accountType, final X0.h_2 modifier, final pc.a_2 viewModelProvider, final long periodMillis, final long timeMillis, final String secret, final int flags, final int digits) {
        this.accountName = accountName;
        this.accountType = accountType;
        this.stateHolder = modifier;
        this.viewModelProvider = viewModelProvider;
        this.periodMillis = periodMillis;
        this.timeMillis = timeMillis;
        this.secret = secret;
        this.digits = digits;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        final L0.k_2 composer = (L0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        final int flags = E1.s_2.O(0x180181 | 0x0);
        String secret = this.secret;
        // periodMillis and timeMillis are both long, so exchanging them compiles silently; match
        // ActionRow's parameter order exactly when editing this call.
        TotpAccountDetailComposablesKt.ActionRow(accountName, accountType, stateHolder, viewModelProvider, periodMillis, timeMillis, secret, composer, flags, digits);
        return cc.q_2.a;
    }
}
