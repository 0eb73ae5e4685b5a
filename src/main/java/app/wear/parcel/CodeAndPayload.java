/*
 * Pairs an int code with a PayloadParcelable; its CREATOR is CodeAndPayloadCreator2, which reads
 * the same field ids that writeToParcel writes.
 */
package app.wear.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class CodeAndPayload extends n4.a_2 {
    public static final Parcelable.Creator<CodeAndPayload> CREATOR = new CodeAndPayloadCreator2();

    public final int code;

    public final PayloadParcelable payload;

    public CodeAndPayload(int code, PayloadParcelable payload) {
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 2: code, field 3: payload
        int header = Ac.d_2.Q(parcel, 20293);
        Ac.d_2.S(parcel, 2, 4);
        parcel.writeInt(this.code);
        // writeToParcel's flags argument is forwarded only to the K call for the payload field;
        // the code write does not use it.
        Ac.d_2.K(parcel, 3, this.payload, flags);
        Ac.d_2.R(parcel, header);
    }
}
