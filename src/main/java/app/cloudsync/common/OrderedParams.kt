/*
 * Wraps a LinkedHashMap that keeps its nullable keys and values in insertion order.
 */
package app.cloudsync.common

internal class OrderedParams(val map: LinkedHashMap<Any?, Any?>) {}
