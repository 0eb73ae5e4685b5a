package prefs

/** A preference key with the value read when nothing is stored. */
data class PreferenceKey<T>(val name: String, val defaultValue: T)
