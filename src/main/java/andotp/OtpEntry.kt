/*
 * Holds one backup entry as Gson reads it from its JSON keys; every field is nullable because any
 * key may be absent.
 */
package andotp

import com.google.gson.annotations.SerializedName

data class OtpEntry(
  @SerializedName("secret") val secret: String?,
  @SerializedName("issuer") val issuer: String?,
  @SerializedName("label") val label: String?,
  @SerializedName("digits") val digits: Int?,
  @SerializedName("type") val type: String?,
  @SerializedName("algorithm") val algorithm: String?,
  @SerializedName("period") val period: Int?,
) {
  /**
   * Prints label under the name "name".
   */
  override fun toString(): String {
    return "Entry(secret=$secret, issuer=$issuer, name=$label, digits=$digits, type=$type, " +
        "algo=$algorithm, period=$period)"
  }
}
