/*
 * Binder proxy for CircleDelegate: equalsRemote writes the other delegate into the request and
 * sends code 19, and getIndex sends an empty request with code 20. Both read one int from the
 * reply and then recycle it.
 */
package maps.model.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CircleDelegateProxy extends BaseProxy implements CircleDelegate {
    @Override
    public final boolean equalsRemote(CircleDelegate circleDelegate) throws RemoteException {
        Parcel newRequest = newRequest();
        ActivityComponent.writeStrongInterface(newRequest, circleDelegate);
        Parcel transact = transact(newRequest, 19);
        // A nonzero reply means equal.
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }

    @Override
    public final int getIndex() throws RemoteException {
        Parcel transact = transact(newRequest(), 20);
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }

    public CircleDelegateProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
