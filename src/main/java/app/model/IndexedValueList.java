package app.model;

/**
 * Yields the key stored at each index of the {@link ArrayMapBase}'s key array.
 */
public final class IndexedValueList extends HashIterator {

	public IndexedValueList(ArrayMapBase source) {
		super(source);
		this.arrayMapBase = source;
	}

	/**
	 * No bounds check here; an index outside the values array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override public final Object elementAt(int index) {
		ArrayMapBase v = arrayMapBase;
		Object marker = ArrayMapBase.MARKER;
		return v.keyArray()[index];
	}

	public final ArrayMapBase arrayMapBase;
}
