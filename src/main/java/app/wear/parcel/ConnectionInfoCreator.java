/*
 * Reads a ConnectionInfoParcelable from a Parcel, taking field 1 as a string, field 2 as msg and
 * field 3 as code.
 */
package app.wear.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int t = SafeParcelReader.t(parcel);
        int msg = 0;
        String str = null;
        int code = 0;
        // The loop runs until the parcel position reaches the limit from SafeParcelReader.t;
        // absent fields stay 0 or null, and a repeated field keeps its last value.
        while(parcel.dataPosition() < t) {
            int header = parcel.readInt();
            switch((char)header) {
                case 1: {
                    str = SafeParcelReader.d(parcel, header);
                    break;
                }
                case 2: {
                    msg = SafeParcelReader.o(parcel, header);
                    break;
                }
                case 3: {
                    code = SafeParcelReader.o(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.s(parcel, header);
                    break;
                }
            }
        }

        SafeParcelReader.i(parcel, t);
        // Arguments go in the order msg, code, str, not in field order.
        return new ConnectionInfoParcelable(msg, code, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionInfoParcelable[size];
    }
}
