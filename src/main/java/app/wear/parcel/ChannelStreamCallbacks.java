/*
 * Answers incoming parcel transactions for the interface descriptor given to its superclass. On
 * code 2 it creates a fresh X5.b_2 result, records it as pendingResult and hands it to the current
 * listener's ChannelStream.
 */
package app.wear.parcel;

import android.os.Parcel;

public final class ChannelStreamCallbacks extends A4.b_2 {
    public J1.c_2 listener;

    public X5.b_2 pendingResult;

    public final Object lock = new Object();

    public ChannelStreamCallbacks() {
        super("com.google.android.gms.wearable.internal.IChannelStreamCallbacks", 1);
    }

    @Override
    public final boolean t(int code, Parcel data, Parcel reply) {
        J1.c_2 currentListener;
        X5.b_2 result;
        // Only transaction code 2 is handled
        if (code != 2) {
            return false;
        }
        data.readInt();
        data.readInt();
        I4.h_2.b(data);
        // The lock covers reading listener and writing pendingResult as one step; the listener's
        // ChannelStream is updated only after the lock is released.
        synchronized (this.lock) {
            currentListener = this.listener;
            result = new X5.b_2(19);
            pendingResult = result;
        }
        if (currentListener != null) {
            ((ChannelStream) currentListener.a).pendingResult = result;
        }
        reply.writeNoException();
        return true;
    }
}
