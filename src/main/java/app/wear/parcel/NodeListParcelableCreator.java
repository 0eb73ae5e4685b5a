/*
 * Rebuilds a NodeListParcelable by reading field 2 as the code and field 3 as a typed list of
 * ConnectionParcelable items.
 */
package app.wear.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class NodeListParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int t = SafeParcelReader.t(parcel);
        ArrayList arr = null;
        int code = 0;
        while(parcel.dataPosition() < t) {
            int header = parcel.readInt();
            // The switch keys on the header's low 16 bits; any other id goes to
            // SafeParcelReader.s.
            switch((char)header) {
                case 2: {
                    code = SafeParcelReader.o(parcel, header);
                    break;
                }
                case 3: {
                    arr = SafeParcelReader.h(parcel, header, ConnectionParcelable.CREATOR);
                    break;
                }
                default: {
                    SafeParcelReader.s(parcel, header);
                    break;
                }
            }
        }

        SafeParcelReader.i(parcel, t);
        // Without field 2 the code stays 0, without field 3 the list stays null, and a repeated
        // field keeps its last value.
        return new NodeListParcelable(code, arr);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NodeListParcelable[size];
    }
}
