/*
 * Accepts a status result and ignores it, doing nothing at all.
 */
package app.wear.parcel;

import com.google.android.gms.common.api.Status;

public final class NoOpStatusCallback extends StatusCallbackBase {
    @Override
    public final void onStatusResult(Status status) {
    }
}
