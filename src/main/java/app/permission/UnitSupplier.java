/*
 * Returns q_2.a from b for every value of kind, so the stored kind never changes the result.
 */
package app.permission;

import cc.q_2;

import pc.a_2;

public final class UnitSupplier implements a_2 {
    public final /* synthetic */ int kind;

    public UnitSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b() {
        // Cases 0 to 6 and default all return q_2.a, so a new kind needs no new case to behave the
        // same.
        switch (this.kind) {
            case 0:
                return q_2.a;
            case 1:
                return q_2.a;
            case 2:
                return q_2.a;
            case 3:
                return q_2.a;
            case 4:
                return q_2.a;
            case 5:
                return q_2.a;
            case 6:
                return q_2.a;
            default:
                return q_2.a;
        }
    }
}
