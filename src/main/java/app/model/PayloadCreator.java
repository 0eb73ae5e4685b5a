/*
 * Rebuilds a CompositeRecord from a Parcel. Each pass of the loop reads one int field header, and
 * the switch stores that field's value in a local; at the end the constructor receives all seven
 * locals. Ids 1 to 7 map to the header, two texts and four arrays, and any other id goes to the
 * default branch.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PayloadCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        String secondText = null;
        String firstText = null;
       HeaderRecord header = null;
       DetailRecord[] details = null;
       VersionRecord[] versions = null;
       String[] texts = null;
       LinkRecord[] links = null;

       // Fields may arrive in any order; a field that is absent stays null, and a repeated id
       // overwrites the earlier value.
       while(parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, so a header of
            // 0x00080003 selects case 3.
            switch((char)fieldHeader) {
           case 1:
               header = SafeParcelReader.c(parcel, fieldHeader, HeaderRecord.CREATOR);
               break;
           case 2:
               firstText = SafeParcelReader.d(parcel, fieldHeader);
               break;
           case 3:
               secondText = SafeParcelReader.d(parcel, fieldHeader);
               break;
           case 4:
               details = SafeParcelReader.g(parcel, fieldHeader, DetailRecord.CREATOR);
               break;
           case 5:
               versions = SafeParcelReader.g(parcel, fieldHeader, VersionRecord.CREATOR);
               break;
           case 6:
               texts = SafeParcelReader.e(parcel, fieldHeader);
               break;
           case 7:
               links = SafeParcelReader.g(parcel, fieldHeader, LinkRecord.CREATOR);
               break;
           default:
               SafeParcelReader.s(parcel, fieldHeader);
           }
       }

       SafeParcelReader.i(parcel, end);
        return new CompositeRecord(header, firstText, secondText, details, versions, texts, links);
   }

   @Override
   public final Object[] newArray(int size) {
        // The elements of the new array start as null.
        return new CompositeRecord[size];
   }
}
