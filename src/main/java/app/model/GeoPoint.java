/*
 * Immutable latitude and longitude pair that writes both doubles into an Android Parcel as fields
 * 1 and 2 inside one object header.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import parcelable.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class GeoPoint extends AbstractSafeParcelable {

    public final double latitude;

    public final double longitude;
    public static final Parcelable.Creator<GeoPoint> CREATOR = new DoublePairCreator();

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Each double is preceded by a field header giving its number and a length of 8, the byte
        // size of a double.
        SafeParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeDouble(this.latitude);
        SafeParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeDouble(this.longitude);
        SafeParcelWriter.finishHeader(parcel, headerStart);
    }
}
