/*
 * One pc.l_2 implementation whose behaviour in p is picked by the caseIndex fixed at construction.
 */
package com.dranenix.authenticator.ui.activity.login.base;

import N7.U_2;

import l0.I_2;
import l0.Q_2;
import l0.f0_2;
import l0.h0_2;

import m0.A0_2;
import m0.o0_2;

import app.home.ui.H_2;

public final class ChallengeLambda implements pc.l_2 {
    public final int caseIndex;

    public ChallengeLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object p(Object o) {
        // Any caseIndex other than 0, 1 or 2, negative values included, falls to the default
        // branch.
        switch (this.caseIndex) {
            case 0 -> {
                qc.k_2.e((b.t_2) o, "$this$addCallback");
                return cc.q_2.a;
            }
            case 1 -> {
                qc.k_2.e((U_2.a_2) o, "it");
                return cc.q_2.a;
            }
            case 2 -> {
                o0_2.b_2 scope = (l0.q_2) o;
                qc.k_2.e(scope, "$this$AnimatedContent");
                // Both branches share this spec and differ only in the lambdas; Wa.l_2(4) serves
                // as the enter argument when scope.a() is true and as the exit argument when it is
                // false.
                A0_2 animationSpec = H_2.e();
                if ((Boolean) scope.a()) {
                    f0_2 enterTransition = Q_2.e(animationSpec, new Wa.l_2(4));
                    h0_2 exitTransition = Q_2.f(animationSpec, new Aa.j_2(7));
                    return new I_2(enterTransition, exitTransition);
                } else {
                    f0_2 enterTransition = Q_2.e(animationSpec, new b7.i(6));
                    h0_2 exitTransition = Q_2.f(animationSpec, new Wa.l_2(4));
                    return new I_2(enterTransition, exitTransition);
                }
            }
            default -> {
                // Returns a Boolean: caseIndex 3 with a null argument yields true, and with any
                // object yields false.
                return o == null;
            }
        }
    }
}
