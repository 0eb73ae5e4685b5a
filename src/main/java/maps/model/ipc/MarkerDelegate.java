/*
 * Remote marker handle exposing its position as a LatLng, its z-index as an int, and equality with
 * another marker.
 */
package maps.model.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MarkerDelegate extends IInterface {
    boolean equalsRemote(MarkerDelegate markerDelegate) throws RemoteException;

    LatLng getPosition() throws RemoteException;

    int getZIndex() throws RemoteException;
}
