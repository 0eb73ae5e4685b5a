package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DoublePairCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.t(parcel);
      double latitude = (double)0.0F;
      double longitude = (double)0.0F;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();

         // the field number sits in the low 16 bits of the header
         switch ((char)header) {
            case '\u0001':
               latitude = SafeParcelReader.readDouble(parcel, header);
               break;
            case '\u0002':
               longitude = SafeParcelReader.readDouble(parcel, header);
               break;
            default:
               SafeParcelReader.s(parcel, header);
         }
      }

      SafeParcelReader.i(parcel, end);
      return new GeoPoint(latitude, longitude);
   }

   @Override
   public final Object[] newArray(int size) {
      return new GeoPoint[size];
   }
}
