/*
 * Rebuilds a MessageResult by reading field headers until end, storing field 2 as code and field 3
 * as message; other ids go to s.
 */
package app.wear.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MessageResultCreator implements Parcelable.Creator<MessageResult> {

    @Override
    public MessageResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        int code = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char)header) {
                default:
                    SafeParcelReader.s(parcel, header);
                    continue;
                case 3:
                    str = SafeParcelReader.d(parcel, header);
                    continue;
                case 2:
                    // Case 2 breaks out of the switch to reach the code read below, while the
                    // other cases continue the loop and never reach it. Fields that are absent
                    // leave code at 0 and message null.
                    break;
            }
            code = SafeParcelReader.o(parcel, header);
        }
        SafeParcelReader.i(parcel, end);
        return new MessageResult(code, str);
    }

    @Override
    public MessageResult[] newArray(int size) {
        return new MessageResult[size];
    }
}
