/*
 * Passes each value that a() receives on to the l_2 listener read from callbackRef at call time,
 * after handing it to k_2.e; with no listener stored, the value is dropped.
 */
package app.map.compose;

import M4.f_2;
import pc.l_2;
import qc.k_2;

public final class Item implements K4.a_2.g_2 {
    public final RememberedState callbackRef;

    public Item(RememberedState callbackRef) {
        this.callbackRef = callbackRef;
    }

    @Override
    public final void a(f_2 it) {
        k_2.e(it, "it");
        l_2 listener = (l_2) callbackRef.get();
        if (listener != null) {
            listener.p(it);
        }
    }
}
