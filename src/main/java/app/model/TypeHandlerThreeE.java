/*
 * Singleton ValueWriter for SpareTypeFifteen values. Its class initializer registers one class map
 * keyed by KeyType.class.
 */
package app.model;

import helpers.StringBuilderHelper;
import encoding.ValueWriter;

/** Реализация write() для {@link SpareTypeFifteen} */
public final class TypeHandlerThreeE implements ValueWriter {
	public static final TypeHandlerThreeE INSTANCE = new TypeHandlerThreeE();
	@Override public final void write(Object value, Object context) {
		SpareTypeFifteen item = (SpareTypeFifteen) value;
		throw new NullPointerException();
	}
	static {
		// This is a single map from KeyType.class straight to Descriptor(1), with no
		// createUnmodifiableValue wrapping.
		StringBuilderHelper.register(ClassMaps.singletonClassMap(KeyType.class,
				/* Листовой узел: */
				new Descriptor(1))
		);
	}
}
