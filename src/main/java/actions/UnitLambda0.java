/*
 * A Function0 that returns Unit.INSTANCE on every call; the index set at construction never
 * affects the result.
 */
package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitLambda0 implements Function0 {
    public final /* synthetic */ int index;

    public /* synthetic */ UnitLambda0(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
