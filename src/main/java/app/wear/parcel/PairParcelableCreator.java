/*
 * Reads a PairParcelable from a Parcel, taking field 2 as the code and field 3 as the id, both
 * read with SafeParcelReader.o.
 */
package app.wear.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PairParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int t = SafeParcelReader.t(parcel);
        int code = 0;
        int id = 0;
        // Fields are read in whatever order they appear until the position reaches the limit from
        // SafeParcelReader.t.
        while(parcel.dataPosition() < t) {
            int header = parcel.readInt();
            switch((char)header) {
                case 2: {
                    code = SafeParcelReader.o(parcel, header);
                    break;
                }
                case 3: {
                    id = SafeParcelReader.o(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.s(parcel, header);
                    break;
                }
            }
        }

        SafeParcelReader.i(parcel, t);
        // Absent fields leave 0; code is passed first, then id.
        return new PairParcelable(code, id);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PairParcelable[size];
    }
}
