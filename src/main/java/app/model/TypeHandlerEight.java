/*
 * Singleton ValueWriter for SpareTypeOne values. Its class initializer registers one nested chain
 * of single-entry class maps, all keyed by KeyType.class, with StringBuilderHelper.
 */
package app.model;

import helpers.StringBuilderHelper;
import encoding.ValueWriter;

/** Реализация write() для {@link SpareTypeOne} */
public final class TypeHandlerEight implements ValueWriter {
	/**
	 * Assigned before the static block below runs, because static initializers run in source
	 * order.
	 */
	public static final TypeHandlerEight INSTANCE = new TypeHandlerEight();
	/**
	 * The cast runs first, so a non-null value that is not a SpareTypeOne fails with
	 * ClassCastException.
	 */
	@Override public final void write(Object value, Object context) {
		SpareTypeOne item = (SpareTypeOne) value;
		throw new NullPointerException();
	}
	static {
		// Built inside out: Descriptor(1) is the innermost entry, and each createUnmodifiableValue
		// wraps the map below it with a number rising from 2 to 8. That gives eight maps, and the
		// outermost one is registered.
		StringBuilderHelper.register(ClassMaps.singletonClassMap(KeyType.class,
				UnmodifiableValues.createUnmodifiableValue(8,
				ClassMaps.singletonClassMap(KeyType.class,
				UnmodifiableValues.createUnmodifiableValue(7,
				ClassMaps.singletonClassMap(KeyType.class,
				UnmodifiableValues.createUnmodifiableValue(6,
				ClassMaps.singletonClassMap(KeyType.class,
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
				)))))))))))))
		));
	}
}
