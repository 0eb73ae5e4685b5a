/*
 * Gson model holding a schema version, a list of services and a list of groups. It is built
 * through its constructor and compared by all three fields.
 */
package app.otp

import com.google.gson.annotations.SerializedName

class ServicesPayload(
    @SerializedName("schemaVersion")
    val schemaVersion: Int,

    @SerializedName("services")
    val services: List<ServiceEntry>?,

    @SerializedName("groups")
    val groups: List<Group>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServicesPayload) return false
        return schemaVersion == other.schemaVersion &&
                services == other.services &&
                groups == other.groups
    }

    /**
     * Null lists hash as 0, so only the version counts: version 2 with both lists null hashes to
     * 31*31*2 = 1922.
     */
    override fun hashCode(): Int =
        31 * (31 * schemaVersion + services.hashCode()) + groups.hashCode()

    override fun toString(): String =
        "Plain(version=$schemaVersion, services=$services, groups=$groups)"
}
