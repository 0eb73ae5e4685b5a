package app.extensions

import app.push.request.PushRequestInfo

/** "browser platform" of the device the login came from; empty without device info. */
val PushRequestInfo.deviceName: String
    get() = listOfNotNull(deviceInfo?.browser, deviceInfo?.platform).filter { it.isNotEmpty() }.joinToString(" ")

/** "city, country" of the device the login came from; empty without device info. */
val PushRequestInfo.locationName: String
    get() = listOfNotNull(deviceInfo?.city, deviceInfo?.country).filter { it.isNotEmpty() }.joinToString(", ")
