/*
 * Holds eleven values and, when l is invoked with a composer, forwards them unchanged to
 * TotpAccountDetailComposablesKt.TotpDialogContent. The constructor copies each argument into a
 * final field. l passes the fields back in the same order, followed by the composer cast to L0.k_2
 * and a flags value from E1.s_2.O(0x31), and always returns cc.q_2.a.
 */
package com.dranenix.authenticator.ui.account_detail.totp;

public final class TotpAccountDetailLambda implements pc.p_2 {
    public final TotpAccountDetailState viewModelProvider;
    public final X0.h_2 stateHolder;
    public final pc.a_2 repositoryProvider;
    public final pc.a_2 clockProvider;
    public final pc.a_2 dispatcherProvider;
    public final pc.a_2 timerProvider;

    public final pc.a_2 settingsProvider;


    public final pc.a_2 navigatorProvider;
    public final pc.a_2 stateProvider;
    public final pc.a_2 onBackProvider;
    public final pc.a_2 onCloseProvider;


    public TotpAccountDetailLambda(
            final TotpAccountDetailState viewModelProvider, final X0.h_2 modifier, final pc.a_2 repositoryProvider, final pc.a_2 clockProvider, final pc.a_2 dispatcherProvider, final pc.a_2 timerProvider, final pc.a_2 settingsProvider, final pc.a_2 navigatorProvider, final pc.a_2 stateProvider, final pc.a_2 onBackProvider, final pc.a_2 onCloseProvider, final int flags) {
        this.viewModelProvider = viewModelProvider;
        this.stateHolder = modifier;
        this.repositoryProvider = repositoryProvider;
        this.clockProvider = clockProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.timerProvider = timerProvider;
        this.settingsProvider = settingsProvider;
        this.navigatorProvider = navigatorProvider;
        this.stateProvider = stateProvider;
        this.onBackProvider = onBackProvider;
        this.onCloseProvider = onCloseProvider;
    }

    @Override
    public final Object l(final Object composerArg, final Object changedArg) {
        final L0.k_2 composer = (L0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        final int flags = E1.s_2.O(0x31 | 0x0);
        // Nine of these arguments share the type pc.a_2, so swapping two of them, here or in the
        // constructor, still compiles but routes the wrong value to TotpDialogContent; keep both
        // orders aligned.
        TotpAccountDetailComposablesKt.TotpDialogContent(this.viewModelProvider, this.stateHolder, this.repositoryProvider, this.clockProvider, this.dispatcherProvider, this.timerProvider, this.settingsProvider, this.navigatorProvider, this.stateProvider, this.onBackProvider, this.onCloseProvider, composer, flags);
        return cc.q_2.a;
    }
}
