/*
 * Mutable holder of two value handles, a key handle, an owner handle and a Boolean flag that
 * starts as null.
 */
package app.model;

public final class RecordHolder {
	public ValueHandle first;
	public ValueHandle second;
	public KeyHandle   key;
	public OwnerHandle owner;
	public Boolean flag;
}
