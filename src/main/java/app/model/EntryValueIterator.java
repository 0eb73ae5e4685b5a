/*
 * Iterates a MappedCollectionView's submap and turns each key and its list into an EntryItem that
 * wraps a list view bound to the view's owner multimap. remove deletes the current entry through
 * the underlying iterator and clears its collection, so each remove must follow its own next.
 */
package app.model;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public final class EntryValueIterator implements Iterator {

    public final Iterator entries;

    public Collection currentValues;

    public final MappedCollectionView view;

    public EntryValueIterator(MappedCollectionView mappedCollectionView) {
        this.view = mappedCollectionView;
        this.entries = mappedCollectionView.submap.entrySet().iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.entries.next();
        this.currentValues = (Collection) entry.getValue();
        Object key = entry.getKey();
        Collection collection = (Collection) entry.getValue();
        ListMultimap listMultimap = (ListMultimap) this.view.owner;
        List list = (List) collection;
        // Lists that support RandomAccess get the SendReviewComponent wrapper and others a plain
        // Item; both take the multimap, the key and the list, and a value that is not a List fails
        // the cast above.
        Item item = list instanceof RandomAccess ? new SendReviewComponent(listMultimap, key, list, null) : new Item(listMultimap, key, list, null);
        return new EntryItem(key, item);
    }

    @Override // java.util.Iterator
    public final void remove() {
        StateChecks.checkState("no calls to next() since the last call to remove()", this.currentValues != null);
        this.entries.remove();
        this.currentValues.size();
        this.currentValues.clear();
        this.currentValues = null;
    }
}
