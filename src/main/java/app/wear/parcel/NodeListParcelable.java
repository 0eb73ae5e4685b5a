/*
 * Carries a code and a list of nodes through a Parcel as fields 2 and 3, matching what
 * NodeListParcelableCreator reads.
 */
package app.wear.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcels.ParcelableBase;
import app.io.ParcelWriter;

public final class NodeListParcelable extends ParcelableBase {
    public static final Parcelable.Creator<NodeListParcelable> CREATOR = new NodeListParcelableCreator();
    public final int code;
    public final ArrayList nodes;

    public NodeListParcelable(int code, ArrayList nodes) {
        super();
        this.code = code;
        this.nodes = nodes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        // The list is written as a typed list; the creator rebuilds its elements with
        // ConnectionParcelable.CREATOR.
        ParcelWriter.writeTypedList(parcel, 3, this.nodes);
        ParcelWriter.finishHeader(parcel, start);
    }
}
