/*
 * Captures a TutorialPage and an X0.h_2 and, when l is called, passes them with the first argument
 * and E1.s_2.O(49) to TutorialPageContent, returning q_2.a.
 */
package com.dranenix.authenticator.ui.tutorial;

import cc.q_2;

import pc.p_2;

public final class TutorialPreviewLambda implements p_2 {
    public final TutorialPage stateHolder;
    public final X0.h_2 contentScope;

    public TutorialPreviewLambda(TutorialPage page, X0.h_2 contentScope, int i) {
        this.stateHolder = page;
        this.contentScope = contentScope;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        // Next line throws on a null or non-Integer second argument.
        L0.k_2 composer = (L0.k_2) obj;
        ((Integer) obj2).getClass();
        TutorialFragmentKt.TutorialPageContent(this.stateHolder, this.contentScope, composer, E1.s_2.O(49));
        return q_2.a;
    }
}
