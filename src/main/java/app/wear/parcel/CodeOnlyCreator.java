/*
 * Acts as CodeOnly.CREATOR, reading field headers up to end and keeping only field 2 as the code.
 */
package app.wear.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CodeOnlyCreator implements Parcelable.Creator<CodeOnly> {

    @Override
    public CodeOnly createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char)header;
            // A header such as 0x00040002 casts to '\002' and is read as the code. Any other id
            // goes to s, and a missing field yields CodeOnly(0).
            if (c != '\002') {
                SafeParcelReader.s(parcel, header);
            } else {
                code = SafeParcelReader.o(parcel, header);
            }
        }
        SafeParcelReader.i(parcel, end);
        return new CodeOnly(code);
    }

    @Override
    public CodeOnly[] newArray(int size) {
        return new CodeOnly[size];
    }
}
