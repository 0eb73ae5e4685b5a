/*
 * Immutable pair of an int and a boolean, written as numbered fields that
 * ParcelableFlagPairCreator reads back.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import writers.ParcelWriter;
import parcelable.BaseParcelable;

/** Парсельник boolean и int значений */
public final class ParcelableFlagPair extends BaseParcelable {
	public final int count;
	public final boolean enabled;
	public ParcelableFlagPair(int count, boolean enabled) {
		this.count = count;
		this.enabled = enabled;
	}
	@Override public final void writeToParcel(Parcel dest, int flags) {
		int start = ParcelWriter.beginHeader(dest, 20293);
		ParcelWriter.writeHeader(dest, 1, 4);dest.writeInt(this.count);
		// The boolean goes out as int 1 or 0 under field 2. Field numbers here must match the
		// creator's switch cases.
		ParcelWriter.writeHeader(dest, 2, 4);dest.writeInt(this.enabled ? 1 : 0);
		ParcelWriter.endHeader(dest, start);
	}
	public static final Parcelable.Creator<ParcelableFlagPair> CREATOR = new ParcelableFlagPairCreator();
}
