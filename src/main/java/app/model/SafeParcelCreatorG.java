/*
 * Rebuilds a ConfigRecord from a parcel of numbered fields with ids 1 to 8. Each field is read
 * into a local, and the locals are passed to the constructor in id order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Парцельник конфиг-записей */
public final class SafeParcelCreatorG implements Parcelable.Creator {

	@Override public final Object createFromParcel(Parcel parcel) {
		int headerStart = SafeParcelReader.t(parcel);
		// Locals start at 0, false and null, and the record receives these values for any field
		// the parcel lacks.
		int count = 0;
		int bx = 0, gy = 0, noise = 0;
		int storageActiveMode = 0, soLimit = 0;
		boolean dualEnabled = false;
		String s = null;
		while (parcel.dataPosition() < headerStart) {
			int header = parcel.readInt();
			// The char cast keeps the header's low 16 bits as the field id. For example, a header
			// whose low bits are 8 matches '\b' and fills s.
			switch ((char) header) {
			case '\001':
				count           = SafeParcelReader.o(parcel, header); break;
			case '\002':
				bx              = SafeParcelReader.o(parcel, header); break;
			case '\003':
				gy              = SafeParcelReader.o(parcel, header); break;
			case '\004':
				noise           = SafeParcelReader.o(parcel, header); break;
			case '\005':
				storageActiveMode = SafeParcelReader.o(parcel, header); break;
			case '\006':
				soLimit         = SafeParcelReader.o(parcel, header); break;
			case '\007':
				dualEnabled     = SafeParcelReader.j(parcel, header); break;
			case '\b':
				s               = SafeParcelReader.d(parcel, header); break;
			// Ids outside 1 to 8 are handed to s and leave every local unchanged.
			default:
				SafeParcelReader.s(parcel, header);
			}
		}
		SafeParcelReader.i(parcel, headerStart);
		// The argument order follows the field ids, so adding a field needs a case, a local and a
		// constructor argument in step.
		return new ConfigRecord(count, bx, gy, noise, storageActiveMode, soLimit, dualEnabled, s);
	}
	@Override public final Object[] newArray(int size) {
		return new ConfigRecord[size];
	}
}
