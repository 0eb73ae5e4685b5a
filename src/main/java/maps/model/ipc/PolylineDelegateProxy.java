/*
 * Binder proxy for PolylineDelegate: getIndex sends code 20 with no arguments, and equalsRemote
 * sends code 19 with the other delegate. Each reads one int and recycles the reply.
 */
package maps.model.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PolylineDelegateProxy extends BaseProxy implements PolylineDelegate {
    @Override
    public final int getIndex() throws RemoteException {
        Parcel transact = transact(newRequest(), 20);
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }

    @Override
    public final boolean equalsRemote(PolylineDelegate polylineDelegate) throws RemoteException {
        Parcel newRequest = newRequest();
        ActivityComponent.writeStrongInterface(newRequest, polylineDelegate);
        Parcel transact = transact(newRequest, 19);
        // Nonzero means equal; zero means not equal.
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }

    public PolylineDelegateProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
