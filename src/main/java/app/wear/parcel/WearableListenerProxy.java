/*
 * Wraps an IBinder for the IWearableListener interface by handing it and the interface name to
 * ProxyBase.
 */
package app.wear.parcel;

import android.os.IBinder;

import viewmodel.ProxyBase;

public final class WearableListenerProxy extends ProxyBase implements WearableListener {
    public WearableListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.wearable.internal.IWearableListener", 0);
    }
}
