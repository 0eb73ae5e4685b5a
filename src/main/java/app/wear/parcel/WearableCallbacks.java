/*
 * Declares the ten callbacks that WearableCallbackStub dispatches to, one per handled transaction
 * code, each taking the parcelable read for that code.
 */
package app.wear.parcel;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public interface WearableCallbacks extends IInterface {
    void onBytesEvent(BytesParcelable bytes);

    void onChannelEvent(ChannelParcelable channel);

    void onChannelInfo(ChannelInfoParcelable channelInfo);

    void onConnectedNodes(ConnectedNodesParcelable nodes);

    void onDataHolder(DataHolder dataHolder);

    void onDataItemEvent(DataItemEventParcelable dataItem);

    void onMessageEvent(MessageEventParcelable messageEvent);

    void onNodeEvent(CodeAndPayload nodeEvent);

    void onPairEvent(PairParcelable pair);

    /**
     * Called for code 11 with the Status read from the transaction.
     */
    void onStatusResult(Status status);
}
