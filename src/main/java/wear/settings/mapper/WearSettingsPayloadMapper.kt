/*
 * Converts watch settings to and from the protobuf payload sent to the watch. Encoding copies the
 * four fields into a builder, and decoding parses bytes and reads the same four fields back in
 * constructor order.
 */
package wear.settings.mapper

import com.dranenix.authenticator.shared.wear.data.settings.proto.WearCompanionSettingsPayloadOuterClass.WearCompanionSettingsPayload
import wear.settings.model.WatchAppSettings

fun encodeWearSettingsPayload(settings: WatchAppSettings): WearCompanionSettingsPayload =
    WearCompanionSettingsPayload.newBuilder()
        .setIsAuthorized(settings.isAuthorized)
        .setLoginRequestsEnabled(settings.loginRequestsEnabled)
        .setRequestPinEnabled(settings.requestPinEnabled)
        .setPinLength(settings.pinLength)
        .build()

/**
 * Protobuf's parseFrom throws when the bytes are not a valid payload.
 */
fun decodeWearSettingsPayload(bytes: ByteArray): WatchAppSettings =
    WearCompanionSettingsPayload.parseFrom(bytes).run {
        WatchAppSettings(isAuthorized, loginRequestsEnabled, requestPinEnabled, pinLength)
    }
