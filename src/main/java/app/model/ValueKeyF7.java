/*
 * Final class whose equals and hashCode both throw NullPointerException on every call.
 */
package app.model;

public final class ValueKeyF7 {

	@Override
	public final boolean equals(Object other) {
		throw new NullPointerException();
	}

	@Override
	public final int hashCode() {
		throw new NullPointerException();
	}

}
