/*
 * Binder proxy for PolygonDelegate: getIndex sends code 18 with no arguments, and equalsRemote
 * sends code 17 with the other delegate. Each reads one int and recycles the reply.
 */
package maps.model.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PolygonDelegateProxy extends BaseProxy implements PolygonDelegate {
    @Override
    public final int getIndex() throws RemoteException {
        Parcel transact = transact(newRequest(), 18);
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }

    @Override
    public final boolean equalsRemote(PolygonDelegate polygonDelegate) throws RemoteException {
        Parcel newRequest = newRequest();
        ActivityComponent.writeStrongInterface(newRequest, polygonDelegate);
        Parcel transact = transact(newRequest, 17);
        // Nonzero means equal; zero means not equal.
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }

    public PolygonDelegateProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
