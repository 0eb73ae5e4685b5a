/*
 * Rebuilds a ByteArrayParcelable from a Parcel by looping over field headers up to the limit from
 * SafeParcelReader.t and keeping field 1 as the byte array.
 */
package app.wear.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteArrayParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int t = SafeParcelReader.t(parcel);
        byte[] bytes = null;
        while(parcel.dataPosition() < t) {
            int header = parcel.readInt();
            // The switch keys on the low 16 bits of each header; a missing field 1 leaves bytes
            // null, and a repeated one keeps the last value read.
            switch((char)header) {
                case 1: {
                    bytes = SafeParcelReader.b(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.s(parcel, header);
                    break;
                }
            }
        }

        SafeParcelReader.i(parcel, t);
        return new ByteArrayParcelable(bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ByteArrayParcelable[size];
    }
}
