/*
 * Forwards each a() call to the pc.a_2 callback that callbackRef holds at that moment, discarding
 * its result and doing nothing while the holder is empty.
 */
package app.map.compose;

public final class CameraIdleForwarder implements K4.a_2.c_2 {
    public final CameraIdleCallbackHolder callbackRef;

    public CameraIdleForwarder(CameraIdleCallbackHolder callbackRef) {
        this.callbackRef = callbackRef;
    }

    @Override
    public final void a() {
        pc.a_2 listener = (pc.a_2) callbackRef.get();
        if (listener != null) {
            listener.b();
        }
    }
}
