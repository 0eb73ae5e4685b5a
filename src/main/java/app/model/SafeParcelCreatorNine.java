/*
 * Rebuilds a RecordBundle from a parcel of numbered fields with ids 1 to 15. These hold two ints,
 * two strings, a byte array, a Point array and nine nested records, and each record is read
 * through its own type's CREATOR.
 */
package app.model;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelCreatorNine implements Parcelable.Creator {
	@Override public final Object createFromParcel(Parcel parcel) {
		int headerStart = SafeParcelReader.t(parcel);
		// Every local starts at 0 or null, so a field missing from the parcel reaches the
		// RecordBundle as that default.
		int i = 0;
		String s1 = null;
		String s2 = null;
		byte[] b1 = null;
		Point[] p1 = null;
		int i2 = 0;
		VersionRecord vr = null;
		LinkRecord lr = null;
		PhoneRecord pr = null;
		EmailRecord er = null;
		ScheduleRecord sr = null;
		GeoPoint gp = null;
		PriceRecord pr2 = null;
		MediaRecord mr2 = null;
		ContactRecord cr = null;
		while (parcel.dataPosition() < headerStart) {
			int header = parcel.readInt();
			// The char escapes are field ids: '\b' is 8, '\t' is 9, '\n' is 10, '\013' is 11, '\f'
			// is 12, '\r' is 13, '\016' is 14 and '\017' is 15. Only the header's low 16 bits are
			// compared.
			switch ((char) header) {
			case '\001':
				i = SafeParcelReader.o(parcel, header); break;
			case '\002':
				s1 = SafeParcelReader.d(parcel, header); break;
			case '\003':
				s2 = SafeParcelReader.d(parcel, header); break;
			case '\004':
				b1 = SafeParcelReader.b(parcel, header); break;
			case '\005':
				// Field 5 is read as an array through Point.CREATOR, unlike the single records in
				// fields 7 to 15.
				p1 = SafeParcelReader.g(parcel, header, Point.CREATOR); break;
			case '\006':
				i2 = SafeParcelReader.o(parcel, header); break;
			case '\007':
				vr = SafeParcelReader.c(parcel, header, VersionRecord.CREATOR); break;
			case '\b':
				lr = SafeParcelReader.c(parcel, header, LinkRecord.CREATOR); break;
			case '\t':
				pr = SafeParcelReader.c(parcel, header, PhoneRecord.CREATOR); break;
			case '\n':
				er = SafeParcelReader.c(parcel, header, EmailRecord.CREATOR); break;
			case '\013':
				sr = SafeParcelReader.c(parcel, header, ScheduleRecord.CREATOR); break;
			case '\f':
				gp = SafeParcelReader.c(parcel, header, GeoPoint.CREATOR); break;
			case '\r':
				pr2 = SafeParcelReader.c(parcel, header, PriceRecord.CREATOR); break;
			case '\016':
				mr2 = SafeParcelReader.c(parcel, header, MediaRecord.CREATOR); break;
			case '\017':
				cr = SafeParcelReader.c(parcel, header, ContactRecord.CREATOR); break;
			// Any id outside 1 to 15 is handed to s and changes no local.
			default:
				SafeParcelReader.s(parcel, header);
			}
		}
		SafeParcelReader.i(parcel, headerStart);
		// The arguments follow field ids 1 to 15 in order, so adding a field needs a case, a local
		// and a constructor argument in step.
		return new RecordBundle(i, s1, s2, b1, p1, i2, vr, lr, pr, er, sr, gp, pr2, mr2, cr);
	}
	@Override public final Object[] newArray(int size) {
		return new RecordBundle[size];
	}
}
