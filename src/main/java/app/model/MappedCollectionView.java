/*
 * Map view over a CollectionMap whose values are collections, exposing each value as a list
 * wrapper tied to the owning multimap. Reads go straight to the submap, while clear and remove
 * also empty the collections they take out. When the submap is the owner's whole backing map,
 * clear works on it directly instead of iterating entries.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public final class MappedCollectionView extends AbstractMapView {

    public final transient CollectionMap submap;

    public final MapOwner owner;

    public MappedCollectionView(MapOwner mapOwner, CollectionMap collectionMap) {
        this.owner = mapOwner;
        this.submap = collectionMap;
    }

    @Override
    public final void clear() {
        MapOwner mapOwner = this.owner;
        // A view over the owner's whole map clears it directly
        if (this.submap == mapOwner.backingMap) {
            CollectionMap backingMap = mapOwner.backingMap;
            Iterator it = backingMap.values().iterator();
            while (it.hasNext()) {
                ((Collection) ((Collection) it.next())).clear();
            }
            backingMap.clear();
            return;
        }
        // A partial view instead removes its entries one at a time through EntryValueIterator,
        // which clears each collection as it goes.
        EntryValueIterator entryValueIterator = new EntryValueIterator(this);
        while (entryValueIterator.hasNext()) {
            entryValueIterator.next();
            entryValueIterator.remove();
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        CollectionMap collectionMap = this.submap;
        collectionMap.getClass();
        // A key of the wrong type, or a null key the map rejects, gives false instead of throwing.
        try {
            return collectionMap.containsKey(obj);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || this.submap.equals(obj);
    }

    @Override
    public final Object get(Object obj) {
        CollectionMap collectionMap = this.submap;
        collectionMap.getClass();
        Collection collection = null;
        // The same exceptions yield null here; a collection that is found is wrapped as
        // SendReviewComponent when it supports RandomAccess, otherwise as Item.
        try {
            collection = (Collection) collectionMap.get(obj);
        } catch (ClassCastException | NullPointerException unused) {
        }
        if (collection != null) {
            MapOwner mapOwner = this.owner;
            ListMultimap listMultimap = (ListMultimap) mapOwner;
            Item item = collection instanceof RandomAccess ? new SendReviewComponent(listMultimap, obj, (List) collection, null) : new Item((ListMultimap) mapOwner, obj, (List) collection, null);
            return item;
        }
        return null;
    }

    @Override
    public final int hashCode() {
        return this.submap.hashCode();
    }

    @Override
    public final Set keySet() {
        return this.owner.createKeySet();
    }

    @Override
    public final Object remove(Object obj) {
        Collection collection = (Collection) this.submap.remove(obj);
        if (collection == null) {
            return null;
        }
        // Returns a copy of the removed values and then empties the original; removing a key
        // mapped to [a, b] returns a new list [a, b] and leaves the stored collection empty, while
        // a missing key gives null.
        ArrayList copy = new ArrayList(3);
        copy.addAll(collection);
        collection.size();
        collection.clear();
        return copy;
    }

    @Override
    public final int size() {
        return this.submap.size();
    }

    @Override
    public final String toString() {
        return this.submap.toString();
    }
}
