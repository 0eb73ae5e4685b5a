/*
 * Rebuilds a ParcelableFlagPair by reading headers while the parcel position is below the value t
 * returned. Each header's field is stored in a local, and the locals go to the constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableFlagPairCreator implements Parcelable.Creator {
	@Override public final Object createFromParcel(Parcel parcel) {
		int headerStart = SafeParcelReader.t(parcel);
		int num = 0;
		// A field missing from the parcel keeps its default, 0 or false.
		boolean active = false;
		while (parcel.dataPosition() < headerStart) {
			int header = parcel.readInt();
			// The char cast keeps the header's low 16 bits as the field id. Id 1 fills num, id 2
			// fills active, and any other id is handed to s.
			switch ((char) header) {
			case '\001':
				num = SafeParcelReader.o(parcel, header); break;
			case '\002':
				active = SafeParcelReader.j(parcel, header); break;
			default:
				SafeParcelReader.s(parcel, header);
			}
		}
		SafeParcelReader.i(parcel, headerStart);
		return new ParcelableFlagPair(num, active);
	}
	@Override public final Object[] newArray(int size) {
		return new ParcelableFlagPair[size];
	}
}
