/*
 * Binder proxy for MarkerDelegate: position uses code 4, equality code 16 and z-index code 17.
 * Every call starts from newRequest so the descriptor token comes first, and each recycles the
 * reply once the value is read.
 */
package maps.model.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerDelegateProxy extends BaseProxy implements MarkerDelegate {
    @Override
    public final boolean equalsRemote(MarkerDelegate markerDelegate) throws RemoteException {
        Parcel newRequest = newRequest();
        ActivityComponent.writeStrongInterface(newRequest, markerDelegate);
        Parcel transact = transact(newRequest, 16);
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        Parcel transact = transact(newRequest(), 4);
        // The position is rebuilt with LatLng.CREATOR before the reply is recycled, so the
        // returned object does not depend on the parcel.
        LatLng latLng = (LatLng) ActivityComponent.readTypedObject(transact, LatLng.CREATOR);
        transact.recycle();
        return latLng;
    }

    @Override
    public final int getZIndex() throws RemoteException {
        Parcel transact = transact(newRequest(), 17);
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }

    public MarkerDelegateProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
