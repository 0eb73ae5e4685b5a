/*
 * Carries two strings and an int and writes them into an Android Parcel as numbered fields inside
 * one object header.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import parcelable.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class AccountRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountRecord> CREATOR = new QrScannerFragmentArgs();

    public String primaryText;

    public String secondaryText;

    public int number;

    public AccountRecord() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Keep this start position for finishHeader, which closes the header; every field write
        // must fall between the two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, this.primaryText, 2);
        SafeParcelWriter.writeString(parcel, this.secondaryText, 3);
        SafeParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.number);
        SafeParcelWriter.finishHeader(parcel, headerStart);
    }

    public AccountRecord(int i) {
    }
}
