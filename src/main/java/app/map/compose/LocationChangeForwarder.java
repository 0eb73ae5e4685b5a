/*
 * Forwards each Location that a() receives to the l_2 listener read from its ReviewInjectorHelper
 * at call time, and does nothing while that holder is empty.
 */
package app.map.compose;

import android.location.Location;
import pc.l_2;
import qc.k_2;

public final class LocationChangeForwarder implements K4.a_2.f_2 {
    public final ReviewInjectorHelper callbackRef;

    public LocationChangeForwarder(ReviewInjectorHelper callbackRef) {
        this.callbackRef = callbackRef;
    }

    @Override
    public final void a(Location it) {
        k_2.e(it, "it");
        l_2 listener = (l_2) callbackRef.get();
        if (listener != null) {
            listener.p(it);
        }
    }
}
