package app.prefs2

/**
 * A store of values by key, handed to the remote-config holder for its local overrides.
 */
interface KeyValueStore {
    /** The build type this program was built as; the settings list shows Debug only for "internalRelease". */
    val buildType: String get() = "release"

    fun contains(key: String): Boolean

    /** The string stored under [key]; "" when there is none. */
    fun get(key: String): String

    fun put(key: String, value: String)

    fun remove(key: String)
}
