/*
 * Captures every argument of one ComposerImpl.Content call so that l() can replay it with whatever
 * composer it is given. The second argument of l() is only cast to Integer, so a non-Integer
 * throws ClassCastException and null throws NullPointerException. changedFlags has its lowest bit
 * set on each replay before E1.s_2.O sees it: 4 becomes 5, and 5 stays 5.
 */
package app.map.compose;

import X0.h_2;
import s0.O_2;

public final class MapContentLambda implements pc.p_2 {
    public final h_2 modifier;
    public final CameraPositionHolder mapState;
    public final pc.a_2 onLoad;
    public final CameraSettings cameraState;
    public final MarkerSettings markers;
    public final PolylineSettings polylines;
    public final pc.l_2 onMapEvent;
    public final O_2 contentPadding;
    public final T0.a_2 layoutCallback;
    /**
     * Stored exactly as passed in; l() applies the OR with 1 on every call instead of saving the
     * adjusted value.
     */
    public final int changedFlags;

    public MapContentLambda(h_2 modifier, CameraPositionHolder mapState, pc.a_2 onLoad, CameraSettings cameraState, MarkerSettings markers, PolylineSettings polylines, pc.l_2 onMapEvent, O_2 contentPadding, T0.a_2 layoutCallback, int changedFlags) {
        this.modifier = modifier;
        this.mapState = mapState;
        this.onLoad = onLoad;
        this.cameraState = cameraState;
        this.markers = markers;
        this.polylines = polylines;
        this.onMapEvent = onMapEvent;
        this.contentPadding = contentPadding;
        this.layoutCallback = layoutCallback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        L0.k_2 composer = (L0.k_2) obj;
        ((Integer) obj2).getClass();
        ComposerImpl.Content(this.modifier, this.mapState, this.onLoad, this.cameraState, this.markers, this.polylines, this.onMapEvent, this.contentPadding, this.layoutCallback, composer, E1.s_2.O(this.changedFlags | 1));
        return cc.q_2.a;
    }
}
