/*
 * Declares the listener callbacks that WearableListenerStub dispatches to, covering data holders,
 * requests, files, app info, messages, connections, entity updates, RPC requests and responses.
 */
package app.wear.parcel;

import android.os.IInterface;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;

public interface WearableListener extends IInterface {
    void onDataHolder(DataHolder dataHolder);

    void onRequest(RequestParcelable request);

    void onFileChanged(FileParcelable file);

    void onFileCreated(FileParcelable file);

    void onFileList(ArrayList files);

    void onAppInfo(AppInfoParcelable appInfo);

    void onMessage(MessageParcelable message);

    void onConnectionUpdate(ConnectionParcelable connection);

    void onEntityUpdate(EntityUpdateParcelable entityUpdate);

    /**
     * The callback may be null when the sender passes no binder.
     */
    void onRpcRequest(RequestParcelable request, RpcResponseCallback callback);

    void onResponse(ResponseParcelable response);
}
