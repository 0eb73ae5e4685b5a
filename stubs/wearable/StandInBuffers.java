/*
 * Part of the Wearable data layer stand-in (WearableStandIn.kt): the real buffers read a Play
 * services data holder; these hand out plain items.
 */
package wearable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class StandInDataItemBuffer extends DataItemBuffer {
    private final List<DataItem> items;

    StandInDataItemBuffer(List<DataItem> items) {
        // The holder passed up is empty: only iterator and getCount read the copied list, so
        // buffer members not overridden here see no items.
        super(DataHolder.empty(0));
        this.items = new ArrayList<>(items);
    }

    @Override
    public Iterator<DataItem> iterator() {
        return items.iterator();
    }

    @Override
    public int getCount() {
        return items.size();
    }
}

final class StandInDataEventBuffer extends DataEventBuffer {
    private final List<DataEvent> events;

    StandInDataEventBuffer(List<DataEvent> events) {
        super(DataHolder.empty(0));
        this.events = new ArrayList<>(events);
    }

    @Override
    public Iterator<DataEvent> iterator() {
        return events.iterator();
    }

    @Override
    public int getCount() {
        return events.size();
    }
}
