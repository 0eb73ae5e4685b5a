/*
 * Hands each LatLng given to a() to whichever l_2 listener callbackRef holds at that moment, after
 * passing it to k_2.e; an empty holder makes the call do nothing.
 */
package app.map.compose;

import com.google.android.gms.maps.model.LatLng;
import pc.l_2;
import qc.k_2;

public final class LatLngDragForwarder implements K4.a_2.d_2 {
    public final LatLngDragCallbackHolder callbackRef;

    public LatLngDragForwarder(LatLngDragCallbackHolder callbackRef) {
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
