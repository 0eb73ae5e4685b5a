/*
 * Singleton ValueWriter for SpareTypeTen values. Its class initializer registers a two-level chain
 * of class maps keyed by KeyType.class.
 */
package app.model;

import helpers.StringBuilderHelper;
import encoding.ValueWriter;

/** Реализация write() для {@link SpareTypeTen} */
public final class TypeHandlerThreeC implements ValueWriter {
	public static final TypeHandlerThreeC INSTANCE = new TypeHandlerThreeC();
	@Override public final void write(Object value, Object context) {
		SpareTypeTen item = (SpareTypeTen) value;
		throw new NullPointerException();
	}
	static {
		// Descriptor(1) sits in the inner map, which createUnmodifiableValue wraps with 2. The
		// outer map of the two is registered.
		StringBuilderHelper.register(ClassMaps.singletonClassMap(KeyType.class,
				UnmodifiableValues.createUnmodifiableValue(2,
				ClassMaps.singletonClassMap(KeyType.class,
						/* Листовой узел: */
						new Descriptor(1))
				)
		));
	}
}
