/*
 * On a status result, removes the listener stored under a key from a shared map and releases it,
 * then passes the status on.
 */
package app.wear.parcel;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.wear.pin2.TaggedWrapper;

public final class ListenerRemovalCallback extends ForwarderBase {
    public final WeakReference keyRef;
    public final WeakReference mapRef;

    public ListenerRemovalCallback(HashMap map, Object key, TaggedWrapper taggedWrapper) {
        super(taggedWrapper);
        // Weak references don't keep the map or key alive; if either has been collected, removal
        // is skipped.
        this.mapRef = new WeakReference(map);
        this.keyRef = new WeakReference(key);
    }

    @Override
    public final void onStatusResult(Status status) {
        Map map = (Map)this.mapRef.get();
        Object key = this.keyRef.get();
        // Removal runs only when H0 returns false, under the map's own lock; the status is
        // delivered either way.
        if(!status.H0() && map != null && key != null) {
            synchronized(map) {
                ListenerHolder holder = (ListenerHolder)map.remove(key);
                if(holder != null) {
                    holder.release();
                }
            }
        }

        this.deliver(status);
    }
}
