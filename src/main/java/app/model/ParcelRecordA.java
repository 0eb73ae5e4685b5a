/*
 * Mutable record of an int and three strings that writes them into an Android Parcel as fields 2
 * to 5 inside one object header.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import parcelable.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class ParcelRecordA extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelRecordA> CREATOR = new DialogState();

    public int number;

    public String primaryText;

    public String secondaryText;

    public String extraText;

    public ParcelRecordA() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // The int, field 2, takes an explicit header with length 4 before its value; the strings
        // follow as fields 3, 4 and 5.
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.number);
        SafeParcelWriter.writeString(parcel, this.primaryText, 3);
        SafeParcelWriter.writeString(parcel, this.secondaryText, 4);
        SafeParcelWriter.writeString(parcel, this.extraText, 5);
        SafeParcelWriter.finishHeader(parcel, headerStart);
    }

    public ParcelRecordA(int i) {
    }
}
