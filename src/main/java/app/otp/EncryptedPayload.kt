/*
 * Gson model for an encrypted export: schema version, encrypted services string, reference and
 * groups, with value equality over all four fields.
 */
package app.otp

import com.google.gson.annotations.SerializedName

class EncryptedPayload {
    @SerializedName("schemaVersion")
    var schemaVersion: Int = 0

    @SerializedName("servicesEncrypted")
    var servicesEncrypted: String? = null

    @SerializedName("reference")
    var reference: String? = null

    @SerializedName("groups")
    var groups: List<Group>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncryptedPayload) return false
        return schemaVersion == other.schemaVersion &&
                servicesEncrypted == other.servicesEncrypted &&
                reference == other.reference &&
                groups == other.groups
    }

    /**
     * Kotlin's hashCode on a nullable value returns 0 for null, so an all-null payload with
     * version 0 hashes to 0.
     */
    override fun hashCode(): Int =
        31 * (31 * (31 * schemaVersion + servicesEncrypted.hashCode()) + reference.hashCode()) + groups.hashCode()

    override fun toString(): String =
        "Encrypted(version=$schemaVersion, services=$servicesEncrypted, reference=$reference, groups=$groups)"
}
