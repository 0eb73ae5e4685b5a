/*
 * Receives IWearableListener transactions and turns each known code into a call on the matching
 * WearableListener method. Each case reads its arguments from data in order, calls endRead, then
 * calls the listener and returns true, and no reply data is written on any path. Codes 14, 15 and
 * 17 read a parcelable and drop it without a callback, and codes not listed return false.
 */
package app.wear.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;

import app.ipc.InterfaceStub;
import viewmodel.ParcelHelper;

public abstract class WearableListenerStub extends InterfaceStub implements WearableListener {
    public WearableListenerStub() {
        // Fixes the interface name and passes 1, where WearableListenerProxy passes 0 for the same
        // name.
        super("com.google.android.gms.wearable.internal.IWearableListener", 1);
    }

    @Override
    public final boolean onTransactInternal(int code, Parcel data, Parcel reply) {
        switch(code) {
            case 1: {
                DataHolder dataHolder = (DataHolder)ParcelHelper.readParcelable(data, DataHolder.CREATOR);
                ParcelHelper.endRead(data);
                // Code 1 hands the DataHolder to onDataHolder unchanged.
                this.onDataHolder(dataHolder);
                return true;
            }
            case 2: {
                RequestParcelable request = (RequestParcelable)ParcelHelper.readParcelable(data, RequestParcelable.CREATOR);
                ParcelHelper.endRead(data);
                // Codes 2 and 13 both read a RequestParcelable, but only 13 also carries a
                // callback binder.
                this.onRequest(request);
                return true;
            }
            case 3: {
                // Codes 3 and 4 read the same FileParcelable type and differ only in which method
                // they call.
                FileParcelable file = (FileParcelable)ParcelHelper.readParcelable(data, FileParcelable.CREATOR);
                ParcelHelper.endRead(data);
                this.onFileChanged(file);
                return true;
            }
            case 4: {
                FileParcelable file = (FileParcelable)ParcelHelper.readParcelable(data, FileParcelable.CREATOR);
                ParcelHelper.endRead(data);
                this.onFileCreated(file);
                return true;
            }
            case 5: {
                // Code 5 reads a typed list rather than one parcelable;
                // Parcel.createTypedArrayList returns null when the stored count is negative, so
                // onFileList may receive null.
                ArrayList files = data.createTypedArrayList(FileParcelable.CREATOR);
                ParcelHelper.endRead(data);
                this.onFileList(files);
                return true;
            }
            case 6: {
                AppInfoParcelable appInfo = (AppInfoParcelable)ParcelHelper.readParcelable(data, AppInfoParcelable.CREATOR);
                ParcelHelper.endRead(data);
                this.onAppInfo(appInfo);
                return true;
            }
            case 7: {
                MessageParcelable message = (MessageParcelable)ParcelHelper.readParcelable(data, MessageParcelable.CREATOR);
                ParcelHelper.endRead(data);
                this.onMessage(message);
                return true;
            }
            case 8: {
                ConnectionParcelable connection = (ConnectionParcelable)ParcelHelper.readParcelable(data, ConnectionParcelable.CREATOR);
                ParcelHelper.endRead(data);
                this.onConnectionUpdate(connection);
                return true;
            }
            case 9: {
                // Code 9 builds an EntityUpdateParcelable through EntityUpdateParcelableCreator
                // before calling onEntityUpdate.
                EntityUpdateParcelable entityUpdate = (EntityUpdateParcelable)ParcelHelper.readParcelable(data, EntityUpdateParcelable.CREATOR);
                ParcelHelper.endRead(data);
                this.onEntityUpdate(entityUpdate);
                return true;
            }
            case 15: {
                // Code 15 reads an AckParcelable only to consume it; nothing is called.
                ParcelHelper.readParcelable(data, AckParcelable.CREATOR);
                ParcelHelper.endRead(data);
                return true;
            }
            case 16: {
                ResponseParcelable response = (ResponseParcelable)ParcelHelper.readParcelable(data, ResponseParcelable.CREATOR);
                ParcelHelper.endRead(data);
                this.onResponse(response);
                return true;
            }
            case 17: {
                ParcelHelper.readParcelable(data, ReportParcelable.CREATOR);
                ParcelHelper.endRead(data);
                return true;
            }
            case 13: {
                RequestParcelable request = (RequestParcelable)ParcelHelper.readParcelable(data, RequestParcelable.CREATOR);
                // The binder must be read after the request because Parcel values come back in the
                // order they were written.
                IBinder binder = data.readStrongBinder();
                RpcResponseCallback callback;
                // A null binder gives a null callback, so onRpcRequest must accept null.
                if(binder == null) {
                    callback = null;
                } else {
                    // Use the local callback when the binder lives in this process, otherwise wrap it in a proxy
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.wearable.internal.IRpcResponseCallback");
                    callback = local instanceof RpcResponseCallback ? (RpcResponseCallback)local
                            : new RpcResponseCallback(binder, "com.google.android.gms.wearable.internal.IRpcResponseCallback", 0);
                }
                // endRead comes only after both the request and the binder have been read.
                ParcelHelper.endRead(data);
                this.onRpcRequest(request, callback);
                return true;
            }
            case 14: {
                // Code 14 consumes an EventParcelable, the same type code 38 reads in
                // WearableCallbackStub.
                ParcelHelper.readParcelable(data, EventParcelable.CREATOR);
                ParcelHelper.endRead(data);
                return true;
            }
        }

        // Codes 10 to 12, and any code below 1 or above 17, end up here unread.
        return false;
    }
}
