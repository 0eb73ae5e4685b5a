/*
 * A no-argument function whose result depends only on caseId. Id 0 yields null, and every other id
 * yields cc.Unit.a, including negative ids and ids above 12.
 */
package app.bridge;

public final class ConstantSupplier implements pc.Function0 {
    public final int caseId;

    public ConstantSupplier(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // This is the only branch that returns null, so callers that use id 0 must accept
                // a null result.
                return null;
            case 1:
                return cc.Unit.a;
            case 2:
                return cc.Unit.a;
            case 3:
                return cc.Unit.a;
            case 4:
                return cc.Unit.a;
            case 5:
                return cc.Unit.a;
            case 6:
                return cc.Unit.a;
            case 7:
                return cc.Unit.a;
            case 8:
                return cc.Unit.a;
            case 9:
                return cc.Unit.a;
            case 10:
                return cc.Unit.a;
            case 11:
                return cc.Unit.a;
            case 12:
                return cc.Unit.a;
            default:
                return cc.Unit.a;
        }
    }
}
