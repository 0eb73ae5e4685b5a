/*
 * Acts as a do-nothing Function0 that returns Unit.INSTANCE on every call; the index chosen at
 * construction selects a branch but never a different value.
 */
package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLambda0 implements Function0 {
    public final /* synthetic */ int index;

    public /* synthetic */ EmptyLambda0(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke() {
        // Every branch returns Unit.INSTANCE: indexes 2 to 13 have their own blocks, 1 and any
        // value outside 0–13 go to default, and 0 leaves the switch to reach the final return.
        switch (this.index) {
            default: {
                return Unit.INSTANCE;
            }
            case 2: {
                return Unit.INSTANCE;
            }
            case 3: {
                return Unit.INSTANCE;
            }
            case 4: {
                return Unit.INSTANCE;
            }
            case 5: {
                return Unit.INSTANCE;
            }
            case 6: {
                return Unit.INSTANCE;
            }
            case 7: {
                return Unit.INSTANCE;
            }
            case 8: {
                return Unit.INSTANCE;
            }
            case 9: {
                return Unit.INSTANCE;
            }
            case 10: {
                return Unit.INSTANCE;
            }
            case 11: {
                return Unit.INSTANCE;
            }
            case 12: {
                return Unit.INSTANCE;
            }
            case 13: {
                return Unit.INSTANCE;
            }
            case 0: 
        }
        return Unit.INSTANCE;
    }
}
