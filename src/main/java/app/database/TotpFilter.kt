package app.database

/**
 * Locality is decided from the flags field alone, not from id.
 */
fun Folder.isLocal() = Folder.Flags.isLocal(flags)
