/*
 * Multimap over an ArrayMapBase that wraps each key's stored list in one of two view classes.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class ListMultimap extends MultimapBase implements ViewModelClearable  {

	@Override
	public final List createListView(Object key) {
		Collection c = (Collection) map.get(key);
		// An absent key gets a new ArrayList of capacity 3. Because that list is RandomAccess, it
		// yields a SendReviewComponent, and nothing is put into the map here.
		List list = (List) ((c == null) ? new ArrayList<Object>(3) : c);
		return (list instanceof RandomAccess)
				? new SendReviewComponent(this, key, list, null)
				: new Item(this, key, list, null);
	}
	public ListMultimap(ArrayMapBase source) {
		super(source);
	}

}
