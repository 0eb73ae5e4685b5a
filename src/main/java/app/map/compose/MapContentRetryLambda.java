/*
 * Holds the ten arguments of a ComposerImpl.Content call and replays them through l() on the
 * composer passed as its first argument. The Integer second argument is cast and then ignored, so
 * any other type fails there. The replay hands E1.s_2.O the captured changedFlags with bit 0
 * forced on: a stored 2 reaches it as 3.
 */
package app.map.compose;

import X0.h_2;
import s0.O_2;

public final class MapContentRetryLambda implements pc.p_2 {
    public final h_2 modifier;
    public final CameraPositionHolder mapState;
    public final pc.a_2 onLoad;
    public final CameraSettings cameraState;
    public final MarkerSettings markers;
    public final PolylineSettings polylines;
    public final pc.l_2 onMapEvent;
    public final O_2 contentPadding;
    public final T0.a_2 layoutCallback;
    public final int changedFlags;

    public MapContentRetryLambda(h_2 modifier, CameraPositionHolder mapState, pc.a_2 onLoad, CameraSettings cameraState, MarkerSettings markers, PolylineSettings polylines, pc.l_2 onMapEvent, O_2 contentPadding, T0.a_2 layoutCallback, int changedFlags) {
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
        // Argument order must match Content's parameter list, and several neighbours share broad
        // types, so a reorder may compile and still pass values to the wrong parameters.
        ComposerImpl.Content(this.modifier, this.mapState, this.onLoad, this.cameraState, this.markers, this.polylines, this.onMapEvent, this.contentPadding, this.layoutCallback, composer, E1.s_2.O(this.changedFlags | 1));
        return cc.q_2.a;
    }
}
