/*
 * Rebuilds an OuterRecord from a Parcel. The loop reads one int field header per pass until
 * dataPosition reaches end, routing ids 1 to 5 to five text locals and ids 6 and 7 to two
 * InnerRecord locals; all seven are then passed to the constructor in id order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelRecordCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
       InnerRecord secondInner = null;
       InnerRecord firstInner = null;
       String fifthText = null;
       String fourthText = null;
       String thirdText = null;
       String secondText = null;
       String firstText = null;

       // Fields may arrive in any order, and any field that is absent reaches OuterRecord as null.
       while(parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the id; unknown ids take the
            // default branch and are not assigned to any local.
            switch((char)fieldHeader) {
           case 1:
               firstText = SafeParcelReader.d(parcel, fieldHeader);
               break;
           case 2:
               secondText = SafeParcelReader.d(parcel, fieldHeader);
               break;
           case 3:
               thirdText = SafeParcelReader.d(parcel, fieldHeader);
               break;
           case 4:
               fourthText = SafeParcelReader.d(parcel, fieldHeader);
               break;
           case 5:
               fifthText = SafeParcelReader.d(parcel, fieldHeader);
               break;
           case 6:
               // Both InnerRecord fields use the same CREATOR; only the id decides whether the
               // value lands in firstInner or secondInner.
               firstInner = SafeParcelReader.c(parcel, fieldHeader, InnerRecord.CREATOR);
               break;
           case 7:
               secondInner = SafeParcelReader.c(parcel, fieldHeader, InnerRecord.CREATOR);
               break;
           default:
               SafeParcelReader.s(parcel, fieldHeader);
           }
       }

       SafeParcelReader.i(parcel, end);
        return new OuterRecord(firstText, secondText, thirdText, fourthText, fifthText, firstInner, secondInner);
   }

   @Override
   public final Object[] newArray(int size) {
        return new OuterRecord[size];
   }
}
