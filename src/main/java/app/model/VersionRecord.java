/*
 * Immutable record of a version number and three strings, written into an Android Parcel with the
 * version as field 1 and the strings as fields 2 to 4, all inside one object header.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import parcelable.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class VersionRecord extends AbstractSafeParcelable {

    public final int version;
    public static final Parcelable.Creator<VersionRecord> CREATOR = new UnitRecordCreator();

    public final String primaryText;

    public final String secondaryText;

    public final String extraText;

    public VersionRecord(int version, String primaryText, String secondaryText, String extraText) {
        this.version = version;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.extraText = extraText;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // The header for field 1, with length 4, comes right before the int it describes, so
        // nothing may be written between the two.
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        SafeParcelWriter.writeString(parcel, this.primaryText, 2);
        SafeParcelWriter.writeString(parcel, this.secondaryText, 3);
        SafeParcelWriter.writeString(parcel, this.extraText, 4);
        SafeParcelWriter.finishHeader(parcel, headerStart);
    }
}
