/*
 * Holds a LinkedHashMap, which keeps entries in insertion order, in a public property.
 */
package app.storage

import java.util.LinkedHashMap

class OrderedMapHolder(val map: LinkedHashMap<Any, Any>)
