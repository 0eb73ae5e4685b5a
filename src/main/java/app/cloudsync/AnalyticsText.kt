package app.cloudsync

/** A flag as analytics properties carry it: "true", "false", or "unknown" when not given. */
fun Boolean?.asText(): String = this?.toString() ?: "unknown"
