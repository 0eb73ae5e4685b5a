/*
 * Binder proxy that reads a count with transaction code 6 and compares against another
 * CountDelegate with code 5. Each call recycles its reply after reading the single int.
 */
package maps.model.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CircleDelegateCountProxy extends BaseProxy implements CountDelegate {
    @Override
    public final int getCount() throws RemoteException {
        Parcel transact = transact(newRequest(), 6);
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }

    @Override
    public final boolean equalsRemote(CountDelegate countDelegate) throws RemoteException {
        Parcel newRequest = newRequest();
        ActivityComponent.writeStrongInterface(newRequest, countDelegate);
        Parcel transact = transact(newRequest, 5);
        // Any nonzero int in the reply means equal, so 1 and 2 both yield true.
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }

    public CircleDelegateCountProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
