/*
 * Remote circle handle that compares itself with another delegate and reads an integer index over
 * Binder.
 */
package maps.model.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface CircleDelegate extends IInterface {
    boolean equalsRemote(CircleDelegate circleDelegate) throws RemoteException;

    int getIndex() throws RemoteException;
}
