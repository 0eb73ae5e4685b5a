/*
 * Builds a SubscriptionParcelable from a parcel, keeping only field 2 as its int code and handing
 * every other field header to s.
 */
package app.wear.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CodeCreator implements Parcelable.Creator<SubscriptionParcelable> {

    @Override
    public SubscriptionParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char)header;
            // '\002' is id 2 after the char cast keeps the header's low 16 bits. With no such
            // field the code stays 0, and repeats leave the last value read.
            if (c != '\002') {
                SafeParcelReader.s(parcel, header);
            } else {
                code = SafeParcelReader.o(parcel, header);
            }
        }
        SafeParcelReader.i(parcel, end);
        return new SubscriptionParcelable(code);
    }

    @Override
    public SubscriptionParcelable[] newArray(int size) {
        return new SubscriptionParcelable[size];
    }
}
