/*
 * Sends a theme version number and an AppTheme through a Parcel, as fields 2 and 3 inside one
 * header block.
 */
package app.wear.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.AppTheme;

import app.parcels.ParcelableBase;
import app.io.ParcelWriter;

public final class ThemeParcelable extends ParcelableBase {
    public static final Parcelable.Creator<ThemeParcelable> CREATOR = new ThemeParcelableCreator();
    public final int themeVersion;
    public final AppTheme theme;

    public ThemeParcelable(int themeVersion, AppTheme theme) {
        super();
        this.themeVersion = themeVersion;
        this.theme = theme;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel, 20293);
        // The version is written as field 2 through writeHeader followed by writeInt.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.themeVersion);
        // The caller's flags are passed on unchanged for the theme.
        ParcelWriter.writeParcelable(parcel, 3, this.theme, flags);
        ParcelWriter.finishHeader(parcel, start);
    }
}
