/*
 * Supplies a value on demand to callers holding a Function0, with the index fixed at construction
 * deciding whether a fresh object or Unit.INSTANCE comes back.
 */
package actions;

import app.zalnetec.DefaultZalneTec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Only index 11 builds a DefaultZalneTec, a new one on each call. Every other index returns
 * Unit.
 */
public final class FactoryLambda0 implements Function0 {
    /**
     * Set once in the constructor and final, so a given instance returns the same kind of result
     * on every call.
     */
    public final /* synthetic */ int index;

    public /* synthetic */ FactoryLambda0(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke() {
        // Index 0 has no block and reaches the trailing return, and values outside 0–13 go to
        // default; both end in Unit.INSTANCE.
        switch (this.index) {
            default: {
                return Unit.INSTANCE;
            }
            case 1: {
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
                return new DefaultZalneTec();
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
