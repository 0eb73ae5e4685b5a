/*
 * Static helper that takes the binder from a BinderHolder's asBinder and writes it into a Parcel
 * with writeStrongBinder.
 */
package app.model;

import android.os.Parcel;

import v4.BinderHolder;

/** Обработчик записи биндера в {@link Parcel} */
public final class BinderWriter {
	static { Class<BinderWriter> type = BinderWriter.class;
		type.getClassLoader(); }

	public static void writeBinder(Parcel dest, BinderHolder holder) {
		dest.writeStrongBinder(holder.asBinder());
	}
}
