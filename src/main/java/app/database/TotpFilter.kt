package app.database

/**
 * A local folder is one of the fixed folders every database holds (Favorites, Others).
 */
fun Folder.isLocal() = Folder.isFixedFolder(id)
