/*
 * Captures a TutorialState, four other values and two int flags, and on each l call forwards them
 * with the first argument to TutorialScaffold, returning q_2.a.
 */
package com.dranenix.authenticator.ui.tutorial;

import cc.q_2;

import pc.p_2;

public final class TutorialContentLambda implements p_2 {
    public final TutorialState stateHolder;
    public final X0.h_2 contentScope;
    public final pc.l_2 navigator;
    public final pc.a_2 pageTitle;
    public final pc.a_2 pageBody;
    public final int changedFlags;
    public final int stateFlags;

    public TutorialContentLambda(TutorialState tutorialState, X0.h_2 contentScope, pc.l_2 navigator, pc.a_2 pageTitle, pc.a_2 pageBody, int changed, int stateChanged) {
        this.stateHolder = tutorialState;
        this.contentScope = contentScope;
        this.navigator = navigator;
        this.pageTitle = pageTitle;
        this.pageBody = pageBody;
        this.changedFlags = changed;
        this.stateFlags = stateChanged;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        // The following line throws if the second argument is null or not an Integer.
        L0.k_2 composer = (L0.k_2) obj;
        ((Integer) obj2).getClass();
        // changedFlags gets bit 0 set before E1.s_2.O, e.g. 6 becomes 7 and 7 stays 7; stateFlags
        // passes through unchanged.
        TutorialFragmentKt.TutorialScaffold(this.stateHolder, this.contentScope, this.navigator, this.pageTitle, this.pageBody, composer, E1.s_2.O(this.changedFlags | 1), this.stateFlags);
        return q_2.a;
    }
}
