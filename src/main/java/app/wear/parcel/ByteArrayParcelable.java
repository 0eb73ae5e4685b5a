/*
 * Wraps a byte array so it can be sent through a Parcel as field 1, which
 * ByteArrayParcelableCreator reads back.
 */
package app.wear.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcels.ParcelableBase;
import app.io.ParcelWriter;

public final class ByteArrayParcelable extends ParcelableBase {
    public static final Parcelable.Creator<ByteArrayParcelable> CREATOR = new ByteArrayParcelableCreator();
    public final byte[] data;

    public ByteArrayParcelable(byte[] data) {
        super();
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel, 20293);
        // Writes a copy of data; the value beginHeader returns is handed back to finishHeader.
        ParcelWriter.writeByteArray(parcel, 1, this.data.clone());
        ParcelWriter.finishHeader(parcel, start);
    }
}
