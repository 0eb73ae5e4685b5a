package app.prefs2

/**
 * A store of values by key, handed to the remote-config holder for its local overrides.
 */
interface KeyValueStore
