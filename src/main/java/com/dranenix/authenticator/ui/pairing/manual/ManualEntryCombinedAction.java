/*
 * Function0 with two modes chosen by kind: 0 clears a MutableFlag and then runs a Function0, and
 * any other value calls a Function1 with action as its argument.
 */
package com.dranenix.authenticator.ui.pairing.manual;

import cc.Unit;

import c1.MutableFlag;

import pc.Function0;
import pc.Function1;

public final class ManualEntryCombinedAction implements Function0 {
    public final Object action;
    public final int kind;
    public final Object target;

    /**
     * The constructor takes target first, kind second and action third, which is not the field
     * order.
     */
    public ManualEntryCombinedAction(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.action = obj2;
    }

    @Override // pc.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.action;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((MutableFlag) obj2).set(false);
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                ((Function1) obj2).invoke(obj);
                return Unit.INSTANCE;
        }
    }
}
