/*
 * Gson model for a group with an id and a name, compared by both fields.
 */
package app.otp

import com.google.gson.annotations.SerializedName

class Group {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Group) return false
        return id == other.id &&
                name == other.name
    }

    /**
     * The id is asserted non-null here, so hashing a Group without an id throws a
     * NullPointerException.
     */
    override fun hashCode(): Int =
        31 * id!!.hashCode() + name.hashCode()

    override fun toString(): String =
        "Group(id=$id, name=$name)"
}
