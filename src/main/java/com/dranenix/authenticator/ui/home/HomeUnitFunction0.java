/*
 * b returns cc.q_2.a for every caseIndex, since both branches yield the same value.
 */
package com.dranenix.authenticator.ui.home;

public final class HomeUnitFunction0 implements pc.a_2 {
    public final int caseIndex;

    public HomeUnitFunction0(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object b() {
        if (this.caseIndex != 0) return cc.q_2.a;
        return cc.q_2.a;
    }
}
