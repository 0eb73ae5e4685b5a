/*
 * Multimap base whose equals, hashCode and toString all go through one map view over the
 * subclass's backing map. asMap builds that view on its first call and caches it in a transient
 * field, and entries caches its own view the same way.
 */
package app.model;

import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap implements Multimap {

	@Override public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (obj instanceof Multimap) {
			Multimap that = (Multimap) obj;
			return this.asMap().equals(that.asMap());
		} else {
			return false;
		}
	}
	@Override public final int hashCode() {
		return ((MappedCollectionView) asMap()).backingMap.hashCode();
	}
	@Override public final Map asMap() {
		// Both views cast this to MultimapBase, so a subclass that does not extend it fails here
		// with ClassCastException.
		Map result = cachedAsMap;
		return (result == null)
				? (cachedAsMap = new MappedCollectionView((MultimapBase) this, ((MultimapBase) this).map))
				: result;
	}
	@Override public final Set entries() {
		Set result = cachedKeySet;
		return (result == null)
				? (cachedKeySet = new EntrySetView(((MultimapBase) this).map))
				: result;
	}
	@Override public final String toString() {
		return ((MappedCollectionView) asMap()).backingMap.toString();
	}
	public transient MappedCollectionView cachedAsMap;
	public transient EntrySetView        cachedKeySet;
}
