/*
 * Returns a Function0 result picked by the index fixed at construction: index 3 gives a new
 * GoogleMapOptions on every call, and every other index gives Unit.INSTANCE.
 */
package actions;

import com.google.android.gms.maps.GoogleMapOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapOptionsFactory implements Function0 {
    public final /* synthetic */ int index;

    public /* synthetic */ MapOptionsFactory(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke() {
        // Index 0 has no block and reaches the trailing return, while 1 and any value outside 0–13
        // go to default; both give Unit.INSTANCE.
        switch (this.index) {
            default: {
                return Unit.INSTANCE;
            }
            case 2: {
                return Unit.INSTANCE;
            }
            case 3: {
                // A fresh object is built on each call, so changes a caller makes to one result do
                // not carry into the next.
                return new GoogleMapOptions();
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
