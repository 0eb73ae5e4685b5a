/*
 * Relays each LatLng that a() receives to the l_2 listener read from callbackRef at call time,
 * after handing it to k_2.e; when the holder is empty, the LatLng is dropped.
 */
package app.map.compose;

import com.google.android.gms.maps.model.LatLng;
import pc.l_2;
import qc.k_2;

public final class LatLngClickForwarder implements K4.a_2.b_2 {
    public final LatLngClickCallbackHolder callbackRef;

    public LatLngClickForwarder(LatLngClickCallbackHolder callbackRef) {
        this.callbackRef = callbackRef;
    }

    @Override
    public final void a(LatLng it) {
        k_2.e(it, "it");
        l_2 listener = (l_2) callbackRef.get();
        if (listener != null) {
            listener.p(it);
        }
    }
}
