/*
 * Every case returns cc.Unit.a. Case 0 only casts its argument. The other cases pass their String
 * or AccountType argument, with its name, to qc.Intrinsics.e first.
 */
package app.bridge;

import app.accountstate.AccountType;

import t1.e0_2;

public final class UnitLambda implements pc.Function1 {
    public final int caseId;

    public UnitLambda(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0: {
                e0_2.a_2 placementScope = (e0_2.a_2) obj;
                return cc.Unit.a;
            }
            case 1:
                qc.Intrinsics.e((String) obj, "it");
                return cc.Unit.a;
            default:
                qc.Intrinsics.e((AccountType) obj, "it");
                return cc.Unit.a;
        }
    }
}
