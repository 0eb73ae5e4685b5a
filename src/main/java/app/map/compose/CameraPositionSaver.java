/*
 * Maps a CameraPositionHolder to the CameraPosition currently in its positionState, after casting
 * both arguments and passing each, with its label, to qc.k_2.e.
 */
package app.map.compose;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraPositionSaver implements pc.p_2 {
    @Override
    public final Object l(Object obj, Object obj2) {
        U0.p_2 Saver = (U0.p_2) obj;
        CameraPositionHolder it = (CameraPositionHolder) obj2;
        qc.k_2.e(Saver, "$this$Saver");
        qc.k_2.e(it, "it");
        return (CameraPosition) it.positionState.getValue();
    }
}
