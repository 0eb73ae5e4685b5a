/*
 * Receives binder transactions for the wearable callback interface and turns each supported code
 * into a call on the matching WearableCallbacks method. For every listed code it first reads one
 * parcelable from data with that code's CREATOR. Ten codes (3, 5, 6, 7, 10, 11, 18, 22, 34 and 37)
 * then call endRead, invoke a callback, write an empty reply and return true. Each other listed
 * code reads its parcelable and then throws what SurfaceHelper.unsupported builds, and any
 * unlisted code returns false. The class is abstract, so a subclass supplies the ten callback
 * bodies.
 */
package app.wear.parcel;

import android.os.Parcel;

import app.graphics.SurfaceHelper;
import app.ipc.InterfaceStub;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import viewmodel.ParcelHelper;

public abstract class WearableCallbackStub extends InterfaceStub implements WearableCallbacks {
    /**
     * Subclasses choose the interface name and version that InterfaceStub receives.
     */
    public WearableCallbackStub(String descriptor, int version) {
        super(descriptor, version);
    }

    /**
     * The switch either returns false, throws, or breaks out to the shared reply step at the end;
     * each handled case calls endRead after reading and before the callback.
     */
    @Override
    public final boolean onTransactInternal(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 2: {
                // Code 2, like every throwing case, still reads its parcelable first, then throws
                // without calling endRead or writing a reply.
                ParcelHelper.readParcelable(data, ErrorParcelable.CREATOR);
                // What unsupported returns is thrown here, so this branch never reaches the reply
                // step.
                throw SurfaceHelper.unsupported(data);
            }
            case 3: {
                // Code 3 reads a CodeAndPayload and hands it to onNodeEvent once endRead has
                // closed the read.
                CodeAndPayload nodeEvent = (CodeAndPayload) ParcelHelper.readParcelable(data, CodeAndPayload.CREATOR);
                ParcelHelper.endRead(data);
                // The callback runs synchronously before the reply is written, so a slow callback
                // delays the reply.
                onNodeEvent(nodeEvent);
                break;
            }
            case 4: {
                ParcelHelper.readParcelable(data, ErrorInfoParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 5: {
                // Code 5 hands the DataHolder straight to onDataHolder with no wrapping.
                DataHolder dataHolder = (DataHolder) ParcelHelper.readParcelable(data, DataHolder.CREATOR);
                ParcelHelper.endRead(data);
                onDataHolder(dataHolder);
                break;
            }
            case 6: {
                // Code 6 reads a PairParcelable and passes it to onPairEvent.
                PairParcelable pair = (PairParcelable) ParcelHelper.readParcelable(data, PairParcelable.CREATOR);
                ParcelHelper.endRead(data);
                onPairEvent(pair);
                break;
            }
            case 7: {
                // Code 7 passes a DataItemEventParcelable to onDataItemEvent.
                DataItemEventParcelable dataItem = (DataItemEventParcelable) ParcelHelper.readParcelable(data, DataItemEventParcelable.CREATOR);
                ParcelHelper.endRead(data);
                onDataItemEvent(dataItem);
                break;
            }
            case 8: {
                ParcelHelper.readParcelable(data, AssetParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 9: {
                ParcelHelper.readParcelable(data, ServiceErrorParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 10: {
                // Code 10 reads a ConnectedNodesParcelable and calls onConnectedNodes.
                ConnectedNodesParcelable nodes = (ConnectedNodesParcelable) ParcelHelper.readParcelable(data, ConnectedNodesParcelable.CREATOR);
                ParcelHelper.endRead(data);
                onConnectedNodes(nodes);
                break;
            }
            case 11: {
                // Code 11 reads a Status with the library's Status.CREATOR and reports it through
                // onStatusResult.
                Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                ParcelHelper.endRead(data);
                onStatusResult(status);
                break;
            }
            case 12: {
                ParcelHelper.readParcelable(data, ResultErrorParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 13: {
                ParcelHelper.readParcelable(data, ConnectionEventParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 14: {
                ParcelHelper.readParcelable(data, ExtraDataParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 15: {
                // Codes 15 and 16 both read a CodeOnly, yet neither is handled; they differ only
                // in their number.
                ParcelHelper.readParcelable(data, CodeOnly.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 16: {
                ParcelHelper.readParcelable(data, CodeOnly.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 17: {
                ParcelHelper.readParcelable(data, CallbackResultParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 18: {
                // Code 18 reads a ChannelParcelable and hands it to onChannelEvent.
                ChannelParcelable channel = (ChannelParcelable) ParcelHelper.readParcelable(data, ChannelParcelable.CREATOR);
                ParcelHelper.endRead(data);
                onChannelEvent(channel);
                break;
            }
            case 19: {
                ParcelHelper.readParcelable(data, ListParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 20: {
                ParcelHelper.readParcelable(data, SubscriptionParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 22: {
                // Code 22 goes to onBytesEvent; code 21 has no case and falls to default.
                BytesParcelable bytes = (BytesParcelable) ParcelHelper.readParcelable(data, BytesParcelable.CREATOR);
                ParcelHelper.endRead(data);
                onBytesEvent(bytes);
                break;
            }
            case 23: {
                // Code 23 parses a full NodeListParcelable, including its typed list, before
                // throwing.
                ParcelHelper.readParcelable(data, NodeListParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 26: {
                ParcelHelper.readParcelable(data, ServiceInfoParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 27: {
                ParcelHelper.readParcelable(data, PeerParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 28: {
                ParcelHelper.readParcelable(data, ConfigParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 29: {
                ParcelHelper.readParcelable(data, ProfileParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 30: {
                ParcelHelper.readParcelable(data, StatusDataParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 34: {
                // Code 34 reads a ChannelInfoParcelable and calls onChannelInfo.
                ChannelInfoParcelable channelInfo = (ChannelInfoParcelable) ParcelHelper.readParcelable(data, ChannelInfoParcelable.CREATOR);
                ParcelHelper.endRead(data);
                onChannelInfo(channelInfo);
                break;
            }
            case 35: {
                ParcelHelper.readParcelable(data, MessageResult.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 36: {
                ParcelHelper.readParcelable(data, CodeAndMessage.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 37: {
                // Code 37 reads a MessageEventParcelable and calls onMessageEvent.
                MessageEventParcelable messageEvent = (MessageEventParcelable) ParcelHelper.readParcelable(data, MessageEventParcelable.CREATOR);
                ParcelHelper.endRead(data);
                onMessageEvent(messageEvent);
                break;
            }
            case 38: {
                ParcelHelper.readParcelable(data, EventParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 39: {
                ParcelHelper.readParcelable(data, AccountParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 40: {
                ParcelHelper.readParcelable(data, TokenParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 41: {
                // Code 41 decodes a ThemeParcelable through ThemeParcelableCreator before
                // throwing.
                ParcelHelper.readParcelable(data, ThemeParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 42: {
                ParcelHelper.readParcelable(data, SettingsParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 43: {
                ParcelHelper.readParcelable(data, ReceiverParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 46: {
                ParcelHelper.readParcelable(data, StreamParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 47: {
                ParcelHelper.readParcelable(data, ScopeUpdateScope.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 48: {
                ParcelHelper.readParcelable(data, LocaleParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 49: {
                ParcelHelper.readParcelable(data, NodeParcelable.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            case 50: {
                ParcelHelper.readParcelable(data, CodeAndTag.CREATOR);
                throw SurfaceHelper.unsupported(data);
            }
            // Unlisted codes, such as 1, 21, 24, 25, 31 to 33, 44, 45 and anything above 50, are
            // left unread and reported as not handled.
            default: {
                return false;
            }
        }
        // Reached only through a break, that is, only by the ten handled cases.
        reply.writeNoException();
        return true;
    }
}
