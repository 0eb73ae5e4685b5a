/*
 * Wraps a single int code written as field 2; CodeOnlyCreator, the CREATOR, reads that same id
 * back.
 */
package app.wear.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class CodeOnly extends n4.a_2 {
    public static final Parcelable.Creator<CodeOnly> CREATOR = new CodeOnlyCreator();

    public final int code;

    public CodeOnly(int code) {
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 2: code
        int header = Ac.d_2.Q(parcel, 20293);
        Ac.d_2.S(parcel, 2, 4);
        parcel.writeInt(this.code);
        Ac.d_2.R(parcel, header);
    }
}
