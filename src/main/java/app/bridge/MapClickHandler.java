/*
 * Case 0 calls e0_2.a_2.d on the argument with the captured e0_2 at offsets 0 and 0. Any other id
 * takes a clicked LatLng and runs the captured no-argument function, ignoring the position.
 */
package app.bridge;

import com.google.android.gms.maps.model.LatLng;

import t1.e0_2;

public final class MapClickHandler implements pc.Function1 {
    public final int caseId;
    public final Object captured;

    public MapClickHandler(int i, Object obj) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                e0_2.a_2.d((e0_2.a_2) obj, (e0_2) this.captured, 0, 0);
                return cc.Unit.a;
            default:
                qc.Intrinsics.e((LatLng) obj, "it");
                ((pc.Function0) this.captured).invoke();
                return cc.Unit.a;
        }
    }
}
