/*
 * Stores ten values and, when l is called, passes them in constructor order to
 * ClsChallengeScreenKt.ClsChallengeScreen. The composer, cast to L0.k_2, and a flags value from
 * E1.s_2.O(0x1) go along with them. The result is always cc.q_2.a, so callers get nothing back
 * from the screen call.
 */
package com.dranenix.authenticator.ui.activity.login.base;

public final class ChallengeContentLambda implements pc.p_2 {
    public final ClsChallengeState viewModelHolder;
    public final X0.h_2 stateHolder;

    public final pc.a_2 navigatorProvider;
    public final pc.a_2 callbackProvider;
    public final pc.a_2 stateProvider;
    public final pc.a_2 dispatcherProvider;
    public final pc.a_2 settingsProvider;

    public final pc.a_2 clockProvider;

    public final pc.a_2 onBackProvider;
    public final pc.a_2 onCloseProvider;

    public ChallengeContentLambda(
            final ClsChallengeState viewModelHolder, final X0.h_2 modifier, final pc.a_2 navigatorProvider, final pc.a_2 callbackProvider, final pc.a_2 stateProvider, final pc.a_2 dispatcherProvider, final pc.a_2 settingsProvider, final pc.a_2 clockProvider, final pc.a_2 onBackProvider, final pc.a_2 onCloseProvider, final int flags) {
        this.viewModelHolder = viewModelHolder;
        this.stateHolder = modifier;
        this.navigatorProvider = navigatorProvider;
        this.callbackProvider = callbackProvider;
        this.stateProvider = stateProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
        this.onBackProvider = onBackProvider;
        this.onCloseProvider = onCloseProvider;
    }

    @Override
    public final Object l(final Object composerArg, final Object changedArg) {
        final L0.k_2 composer = (L0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        final int flags = E1.s_2.O(0x1 | 0x0);
        // Eight of these arguments share the type pc.a_2; a reordering here or in the constructor
        // compiles but sends values to the wrong parameters, so both lists must stay aligned.
        ClsChallengeScreenKt.ClsChallengeScreen(this.viewModelHolder, this.stateHolder, this.navigatorProvider, this.callbackProvider, this.stateProvider, this.dispatcherProvider, this.settingsProvider, this.clockProvider, this.onBackProvider, this.onCloseProvider, composer, flags);
        return cc.q_2.a;
    }
}
