/*
 * Singleton ValueWriter for SpareTypeEight values. Its class initializer registers one nested
 * chain of class maps keyed by KeyType.class.
 */
package app.model;

import helpers.StringBuilderHelper;
import encoding.ValueWriter;

/** Реализация write() для {@link SpareTypeEight} */
public final class TypeHandlerFour implements ValueWriter {
	public static final TypeHandlerFour INSTANCE = new TypeHandlerFour();
	/**
	 * The cast runs first, so a non-null value of another type fails with ClassCastException.
	 */
	@Override public final void write(Object value, Object context) {
		SpareTypeEight item = (SpareTypeEight) value;
		throw new NullPointerException();
	}
	static {
		// Descriptor(1) is the innermost entry, wrapped with numbers 2 to 5 in turn. That gives
		// five maps, and the outermost one is registered.
		StringBuilderHelper.register(ClassMaps.singletonClassMap(KeyType.class,
				UnmodifiableValues.createUnmodifiableValue(5,
				ClassMaps.singletonClassMap(KeyType.class,
				UnmodifiableValues.createUnmodifiableValue(4,
				ClassMaps.singletonClassMap(KeyType.class,
				UnmodifiableValues.createUnmodifiableValue(3,
				ClassMaps.singletonClassMap(KeyType.class,
				UnmodifiableValues.createUnmodifiableValue(2,
				ClassMaps.singletonClassMap(KeyType.class,
						/* Листовой узел: */
						new Descriptor(1))
				)))))))
		));
	}
}
