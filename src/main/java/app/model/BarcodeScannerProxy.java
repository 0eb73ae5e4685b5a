/*
 * Client side of a binder call that asks a remote service to create a barcode scanner. newScanner
 * writes the wrapped object and the options into a request parcel, then sends it as transaction 1.
 * It turns the returned binder into a BarcodeScannerClient, or returns null when the service sends
 * none.
 */
package app.model;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.InterfaceProxy;

public final class BarcodeScannerProxy extends InterfaceProxy implements BarcodeScannerCreator {

   public BarcodeScannerProxy(IBinder remote, String descriptor, int type) {
      super(remote, descriptor, type);
   }

   @Override
   public final BarcodeScannerClient newScanner(v4.WrappedObject wrapper, ParcelableFlagPair options) throws RemoteException {
      Parcel request = this.newRequestParcel();
      BinderWriter.writeBinder(request, wrapper);
      // The 1 marks the options parcelable as present, as AIDL-style marshalling expects, and must
      // come right before its fields.
      request.writeInt(1);
      options.writeToParcel(request, 0);
      Parcel reply = this.transactWithReplyCheck(request, 1);
      IBinder binder = reply.readStrongBinder();
      BarcodeScannerClient scanner;
      if(binder == null) {
         scanner = null;
      } else {
         // A binder living in this process yields its local object, which is used directly; a
         // remote binder gets wrapped in a new proxy.
         IInterface local = binder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
         if(local instanceof BarcodeScannerClient) {
            scanner = (BarcodeScannerClient)local;
         } else {
            scanner = new BarcodeScannerClient(binder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner", 1);
         }
      }

      // The binder has already been read out, so the reply can be recycled before returning.
      reply.recycle();
      return scanner;
   }
}
