/*
 * Final class with no fields or methods of its own; instances carry only their type.
 */
package app.model;

public final class EmptyHolder {}
