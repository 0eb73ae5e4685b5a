/*
 * Server side of a Binder interface: the constructor registers the object under its descriptor,
 * and onTransact checks calls before handing them to onRemoteCall.
 */
package maps.model.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
    public RemoteStub(String str) {
        attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 16777215, IBinder.LAST_CALL_TRANSACTION, go to Binder's own handling first.
        // Lower codes must carry this stub's descriptor, which enforceInterface checks.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return onRemoteCall(i, parcel, parcel2);
    }

    public boolean onRemoteCall(int i, Parcel parcel, Parcel parcel2) {
        throw null;
    }
}
