/*
 * Forwards each data item callback as a DataItemEvent carrying the resolved code and the item,
 * through deliver.
 */
package app.wear.parcel;

import app.status.IdentityResolver;
import app.tasks.EventTarget;

public final class DataItemForwarder extends ForwarderBase {
    public DataItemForwarder(EventTarget eventTarget) {
        super(eventTarget);
    }

    @Override
    public final void onDataItemEvent(DataItemEventParcelable parcelable) {
        this.deliver(new DataItemEvent(IdentityResolver.resolve(parcelable.code), parcelable.item));
    }
}
