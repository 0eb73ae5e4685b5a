/*
 * Captures the arguments of one WatchSectionScreen call so that l can repeat it: the settings
 * state, a modifier, seven callbacks and two int values. l casts its first argument to L0.k_2 and
 * sets bit 0 of the stored changed value before passing it through E1.s_2.O. It then calls the
 * screen with the stored references in their original order and returns cc.q_2.a.
 */
package com.dranenix.authenticator.ui.settings.section.watch;

public final class WatchSectionContentWrapper implements pc.p_2 {
    public final WatchSectionState settings;
    public final X0.h_2 modifier;
    public final pc.l_2 onAuthorizeWatch;
    public final pc.l_2 onReceiveLoginRequests;
    public final pc.l_2 onReceiveLoginRequestsAlt;
    public final pc.a_2 onDismissDialog;
    public final pc.a_2 onConfirmDialog;
    public final pc.a_2 onCancelDialog;
    public final pc.a_2 onLearnMore;
    public final pc.a_2 onRetry;
    public final int changed;
    public final int defaultBits;

    public WatchSectionContentWrapper(WatchSectionState settings, X0.h_2 modifier, pc.l_2 onAuthorizeWatch, pc.l_2 onReceiveLoginRequests, pc.l_2 onReceiveLoginRequestsAlt, pc.a_2 onDismissDialog, pc.a_2 onConfirmDialog, pc.a_2 onCancelDialog, pc.a_2 onLearnMore, pc.a_2 onRetry, int changed, int defaultBits) {
        this.settings = settings;
        this.modifier = modifier;
        this.onAuthorizeWatch = onAuthorizeWatch;
        this.onReceiveLoginRequests = onReceiveLoginRequests;
        this.onReceiveLoginRequestsAlt = onReceiveLoginRequestsAlt;
        this.onDismissDialog = onDismissDialog;
        this.onConfirmDialog = onConfirmDialog;
        this.onCancelDialog = onCancelDialog;
        this.onLearnMore = onLearnMore;
        this.onRetry = onRetry;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    // Re-runs the screen with the captured arguments on recomposition.
    @Override
    public final Object l(Object composerArg, Object changedArg) {
        L0.k_2 composer = (L0.k_2) composerArg;
        // OR with 1 leaves odd values alone and raises even ones by one, e.g. 8 becomes 9.
        int updatedChanged = E1.s_2.O(this.changed | 1);
        // onReceiveLoginRequests and onReceiveLoginRequestsAlt share a type, so keeping them in
        // this order is what keeps each action bound to its own parameter.
        WatchSectionScreenKt.WatchSectionScreen(settings, modifier, onAuthorizeWatch, onReceiveLoginRequests, onReceiveLoginRequestsAlt, onDismissDialog, onConfirmDialog, onCancelDialog, onLearnMore, onRetry, composer, updatedChanged, this.defaultBits);
        return cc.q_2.a;
    }
}
