/*
 * Remote polygon handle that offers equality with another polygon and an integer index.
 */
package maps.model.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface PolygonDelegate extends IInterface {
    boolean equalsRemote(PolygonDelegate polygonDelegate) throws RemoteException;

    int getIndex() throws RemoteException;
}
