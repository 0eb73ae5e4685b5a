/*
 * Wraps each DataHolder it receives in a HolderEvent, without reading or changing it, and passes
 * that to deliver.
 */
package app.wear.parcel;

import com.google.android.gms.common.data.DataHolder;

import app.tasks.EventTarget;
import app.wear.data.HolderEvent;

public final class DataHolderForwarder extends ForwarderBase {
    public DataHolderForwarder(EventTarget eventTarget) {
        super(eventTarget);
    }

    @Override
    public final void onDataHolder(DataHolder dataHolder) {
        this.deliver(new HolderEvent(dataHolder));
    }
}
