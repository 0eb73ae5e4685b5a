/*
 * Adapts a stored callback to K4.a_2.e_2: a() reads callbackRef on every call, unboxes the Boolean
 * that the callback's b() returns, and answers false when the holder is empty.
 */
package app.map.compose;

public final class BooleanCallbackForwarder implements K4.a_2.e_2 {
    public final BooleanCallbackHolder callbackRef;

    public BooleanCallbackForwarder(BooleanCallbackHolder callbackRef) {
        this.callbackRef = callbackRef;
    }

    @Override
    public final boolean a() {
        pc.a_2 listener = (pc.a_2) callbackRef.get();
        if (listener != null) {
            return ((Boolean) listener.b()).booleanValue();
        }
        return false;
    }
}
