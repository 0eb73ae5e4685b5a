/*
 * A value with no fields: every instance equals every other, and all share one hash code.
 */
package autofill

class NoFieldsValue {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoFieldsValue) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
