/*
 * Remote ground-overlay handle offering equality with another overlay and an integer hash value.
 */
package maps.model.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface GroundOverlayDelegate extends IInterface {
    boolean equalsRemote(GroundOverlayDelegate groundOverlayDelegate) throws RemoteException;

    int getHashValue() throws RemoteException;
}
