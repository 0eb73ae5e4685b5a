/*
 * Binder proxy for GroundOverlayDelegate: equalsRemote sends code 15 with the other delegate
 * written in, and getHashValue sends code 16 with no arguments. Each reads one int from the reply
 * before recycling it.
 */
package maps.model.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GroundOverlayDelegateProxy extends BaseProxy implements GroundOverlayDelegate {
    @Override
    public final boolean equalsRemote(GroundOverlayDelegate groundOverlayDelegate) throws RemoteException {
        Parcel newRequest = newRequest();
        ActivityComponent.writeStrongInterface(newRequest, groundOverlayDelegate);
        Parcel transact = transact(newRequest, 15);
        // A reply of 0 gives false; any other int gives true.
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }

    @Override
    public final int getHashValue() throws RemoteException {
        Parcel transact = transact(newRequest(), 16);
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }

    public GroundOverlayDelegateProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
