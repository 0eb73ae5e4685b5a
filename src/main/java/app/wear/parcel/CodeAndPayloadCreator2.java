/*
 * Serves as CodeAndPayload.CREATOR, reading the parcel one field header at a time up to end and
 * building a CodeAndPayload from field 2 as code and field 3 as payload.
 */
package app.wear.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CodeAndPayloadCreator2 implements Parcelable.Creator<CodeAndPayload> {

    @Override
    public CodeAndPayload createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        PayloadParcelable payload = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char)header) {
                default:
                    SafeParcelReader.s(parcel, header);
                    continue;
                case 3:
                    payload = SafeParcelReader.c(parcel, header, PayloadParcelable.CREATOR);
                    continue;
                case 2:
                    break;
            }
            code = SafeParcelReader.o(parcel, header);
        }
        SafeParcelReader.i(parcel, end);
        return new CodeAndPayload(code, payload);
    }

    @Override
    public CodeAndPayload[] newArray(int size) {
        return new CodeAndPayload[size];
    }
}
