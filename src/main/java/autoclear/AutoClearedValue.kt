package autoclear

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a value, such as a view binding, until its owner is destroyed; AutoClearedValueObserver
 * clears it then. Reading it before it is set or after it is cleared throws.
 */
class AutoClearedValue<T : Any> : ReadWriteProperty<Any, T> {
    var value: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read outside its owner's life")

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value = value
    }
}
