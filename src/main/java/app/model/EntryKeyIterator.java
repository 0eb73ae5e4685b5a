/*
 * Walks a map's entry iterator but yields only the keys, remembering the last entry so that remove
 * can drop it from the map and empty its collection value.
 */
package app.model;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntryKeyIterator implements Iterator {

    public final Iterator entries;

    public Map.Entry currentEntry;

    public EntryKeyIterator(KeySetOwner keySetOwner, Iterator it) {
        this.entries = it;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.entries.next();
        this.currentEntry = entry;
        return entry.getKey();
    }

    @Override // java.util.Iterator
    public final void remove() {
        // remove is allowed once per next: currentEntry is cleared at the end, so a second remove
        // without a next in between fails this state check.
        StateChecks.checkState("no calls to next() since the last call to remove()", this.currentEntry != null);
        Collection collection = (Collection) this.currentEntry.getValue();
        this.entries.remove();
        collection.size();
        collection.clear();
        this.currentEntry = null;
    }
}
