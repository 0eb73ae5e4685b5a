/*
 * Remote polyline handle that offers equality with another polyline and an integer index.
 */
package maps.model.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface PolylineDelegate extends IInterface {
    boolean equalsRemote(PolylineDelegate polylineDelegate) throws RemoteException;

    int getIndex() throws RemoteException;
}
