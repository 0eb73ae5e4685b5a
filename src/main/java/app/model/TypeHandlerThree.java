/*
 * Singleton ValueWriter for SpareTypeFive values. Its class initializer registers one nested chain
 * of class maps keyed by KeyType.class.
 */
package app.model;

import helpers.StringBuilderHelper;
import encoding.ValueWriter;

/** Реализация write() для {@link SpareTypeFive} */
public final class TypeHandlerThree implements ValueWriter {
	public static final TypeHandlerThree INSTANCE = new TypeHandlerThree();
	/**
	 * The cast runs first, so a non-null value of another type fails with ClassCastException.
	 */
	@Override public final void write(Object value, Object context) {
		SpareTypeFive item = (SpareTypeFive) value;
		throw new NullPointerException();
	}
	static {
		// Descriptor(1) is the innermost entry, wrapped with 2 and then 3. That gives three maps,
		// and the outermost one is registered.
		StringBuilderHelper.register(ClassMaps.singletonClassMap(KeyType.class,
				UnmodifiableValues.createUnmodifiableValue(3,
				ClassMaps.singletonClassMap(KeyType.class,
				UnmodifiableValues.createUnmodifiableValue(2,
				ClassMaps.singletonClassMap(KeyType.class,
						/* Листовой узел: */
						new Descriptor(1))
				)))
		));
	}
}
