/*
 * Singleton ValueWriter for ThrowingEqualsHolderB values. Its class initializer registers a
 * two-level chain of class maps keyed by KeyType.class.
 */
package app.model;

import helpers.StringBuilderHelper;
import encoding.ValueWriter;

/** Реализация write() для {@link ThrowingEqualsHolderB} */
public final class TypeHandlerTwoC implements ValueWriter {
	public static final TypeHandlerTwoC INSTANCE = new TypeHandlerTwoC();
	@Override public final void write(Object value, Object context) {
		ThrowingEqualsHolderB item = (ThrowingEqualsHolderB) value;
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
