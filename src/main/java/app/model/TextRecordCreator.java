/*
 * Rebuilds a ContactRecord from a Parcel that holds up to fourteen text fields. Each pass of the
 * loop reads one int field header, and the switch stores the field with id n in the nth text
 * local; after the loop, all fourteen locals go to the constructor in id order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TextRecordCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        // Every local starts as null, so a field missing from the parcel reaches ContactRecord as
        // null.
        String fourteenthText = null;
        String thirteenthText = null;
        String twelfthText = null;
        String eleventhText = null;
        String tenthText = null;
        String ninthText = null;
        String eighthText = null;
        String seventhText = null;
        String sixthText = null;
        String fifthText = null;
        String fourthText = null;
        String thirdText = null;
        String secondText = null;
        String firstText = null;

       // Looping on dataPosition against end lets fields arrive in any order; a repeated id
       // overwrites the earlier value.
       while(parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the id, so a header of
            // 0x00050009 selects case 9 and fills ninthText.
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
               sixthText = SafeParcelReader.d(parcel, fieldHeader);
               break;
           case 7:
               seventhText = SafeParcelReader.d(parcel, fieldHeader);
               break;
           case 8:
               eighthText = SafeParcelReader.d(parcel, fieldHeader);
               break;
           case 9:
               ninthText = SafeParcelReader.d(parcel, fieldHeader);
               break;
           case 10:
               tenthText = SafeParcelReader.d(parcel, fieldHeader);
               break;
           case 11:
               eleventhText = SafeParcelReader.d(parcel, fieldHeader);
               break;
           case 12:
               twelfthText = SafeParcelReader.d(parcel, fieldHeader);
               break;
           case 13:
               thirteenthText = SafeParcelReader.d(parcel, fieldHeader);
               break;
           case 14:
               fourteenthText = SafeParcelReader.d(parcel, fieldHeader);
               break;
           // Ids outside 1 to 14 take this branch and are not assigned to any local.
           default:
               SafeParcelReader.s(parcel, fieldHeader);
           }
       }

       // This runs after the loop, so the record is built only if this call returns normally.
       SafeParcelReader.i(parcel, end);
        return new ContactRecord(firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText, twelfthText, thirteenthText, fourteenthText);
   }

   @Override
   public final Object[] newArray(int size) {
        // newArray returns an array of the requested size whose slots start as null.
        return new ContactRecord[size];
   }
}
