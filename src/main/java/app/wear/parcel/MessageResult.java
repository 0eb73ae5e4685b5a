/*
 * Holds an int code and a String message under the same field ids CodeAndMessage uses, and is
 * rebuilt by MessageResultCreator through CREATOR.
 */
package app.wear.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessageResult extends n4.a_2 {
    public static final Parcelable.Creator<MessageResult> CREATOR = new MessageResultCreator();

    public final int code;

    public final String message;

    public MessageResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 2: code, field 3: message
        int header = Ac.d_2.Q(parcel, 20293);
        Ac.d_2.S(parcel, 2, 4);
        parcel.writeInt(this.code);
        // L receives the id 3 as its last argument, after the message, whereas S and K take the id
        // second.
        Ac.d_2.L(parcel, this.message, 3);
        Ac.d_2.R(parcel, header);
    }
}
