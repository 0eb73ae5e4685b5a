/*
 * Wraps an IBinder under the IWearableService interface name by passing both to ProxyBase.
 */
package app.wear.parcel;

import android.os.IBinder;

import viewmodel.ProxyBase;

public final class WearableServiceProxy extends ProxyBase {
    public WearableServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.wearable.internal.IWearableService", 0);
    }
}
