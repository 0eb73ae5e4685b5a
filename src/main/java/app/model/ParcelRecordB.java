/*
 * Mutable pair of strings that writes them into an Android Parcel as fields 2 and 3 inside one
 * object header; both constructors leave the fields null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import parcelable.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class ParcelRecordB extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelRecordB> CREATOR = new CodesSectionScreenKt();

    public String primaryText;

    public String secondaryText;

    public ParcelRecordB() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishHeader needs this start position to close the header after the two strings.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, this.primaryText, 2);
        SafeParcelWriter.writeString(parcel, this.secondaryText, 3);
        SafeParcelWriter.finishHeader(parcel, headerStart);
    }

    public ParcelRecordB(int i) {
    }
}
