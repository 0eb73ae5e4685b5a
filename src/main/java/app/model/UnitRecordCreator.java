/*
 * Rebuilds a VersionRecord from a Parcel. The loop reads one int header per pass, and an if chain
 * on its low 16 bits fills one int and three texts, which go to the constructor after the loop.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UnitRecordCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        // number stays 0 and the texts stay null when their fields are absent.
        int number = 0;
        String firstText = null;
        String secondText = null;
        String thirdText = null;

       while(parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            char fieldId = (char)fieldHeader;
            // Id 1 is the int; id 2 fills firstText, 3 fills secondText and 4 fills thirdText, and
            // any other id reaches the innermost branch.
            if (fieldId != 1) {
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     if (fieldId != 4) {
                        SafeParcelReader.s(parcel, fieldHeader);
                     } else {
                        thirdText = SafeParcelReader.d(parcel, fieldHeader);
                     }
                  } else {
                     secondText = SafeParcelReader.d(parcel, fieldHeader);
                  }
               } else {
                  firstText = SafeParcelReader.d(parcel, fieldHeader);
               }
            } else {
               number = SafeParcelReader.o(parcel, fieldHeader);
            }
       }

       SafeParcelReader.i(parcel, end);
        return new VersionRecord(number, firstText, secondText, thirdText);
   }

   @Override
   public final Object[] newArray(int size) {
        return new VersionRecord[size];
   }
}
