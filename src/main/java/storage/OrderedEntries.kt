/*
 * Holds byte-array values in a LinkedHashMap, so iteration keeps key insertion order.
 */
package storage

class OrderedEntries(val entries : LinkedHashMap<String, ByteArray>)
