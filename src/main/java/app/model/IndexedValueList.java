package app.model;

/**
 * Выдаёт значения {@link ArrayMapBase} по индексу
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
		return v.values()[index];
	}

	public final ArrayMapBase arrayMapBase;
}
