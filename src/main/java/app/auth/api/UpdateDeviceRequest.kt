/*
 * Gson request body sending device credentials with a required notification id.
 */
package app.auth.api

import com.google.gson.annotations.SerializedName

data class UpdateDeviceRequest(

    @SerializedName("device_id")
    val deviceId: String?,

    @SerializedName("device_secret")
    val deviceSecret: String?,

    @SerializedName("notification_id")
    val notificationId: String
) {

    /**
     * This is a class-body property rather than a constructor parameter, so it is always
     * serialized as true and callers cannot set it.
     */
    @SerializedName("use_lp_push")
    val usesLpPush = true
}
