/*
 * Pairs an int code with a ByteArrayParcelable tag and writes them under ids 1 and 2, not the 2
 * and 3 the other code-and-value parcelables use, so any reader has to look for ids 1 and 2.
 */
package app.wear.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class CodeAndTag extends n4.a_2 {
    public static final Parcelable.Creator<CodeAndTag> CREATOR = new CodeAndTagCreator();

    public final int code;

    public final ByteArrayParcelable tag;

    public CodeAndTag(int code, ByteArrayParcelable tag) {
        this.code = code;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 1: code, field 2: tag
        int header = Ac.d_2.Q(parcel, 20293);
        Ac.d_2.S(parcel, 1, 4);
        parcel.writeInt(this.code);
        Ac.d_2.K(parcel, 2, this.tag, flags);
        Ac.d_2.R(parcel, header);
    }
}
