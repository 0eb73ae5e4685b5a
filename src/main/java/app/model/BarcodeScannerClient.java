/*
 * Binder proxy for a remote barcode scanner object; it adds nothing beyond the remote, descriptor
 * and type held by InterfaceProxy.
 */
package app.model;

import android.os.IBinder;

import app.ipc.InterfaceProxy;

public final class BarcodeScannerClient extends InterfaceProxy {

   public BarcodeScannerClient(IBinder remote, String descriptor, int type) {
      super(remote, descriptor, type);
   }
}
