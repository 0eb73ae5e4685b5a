/*
 * Remote handle that reports an integer count and compares itself with another CountDelegate over
 * Binder.
 */
package maps.model.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface CountDelegate extends IInterface {
    boolean equalsRemote(CountDelegate countDelegate) throws RemoteException;

    int getCount() throws RemoteException;
}
