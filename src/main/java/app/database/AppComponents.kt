/*
 * Groups the app's shared services into one constructor-built holder; blobLiteralEncoder is
 * accepted as a parameter but not kept as a property.
 */
package app.database

import app.di.BaseApplication
import app.sqlite.BlobLiteralEncoder
import db.encryption.MigrationLogger
import parsing.UriParser
import security.KeyStore

class AppComponents(
    val syncService: BaseApplication,
    val gson: GsonProvider,
    val keyStore: KeyStore,
    val totpRepository: FolderCallback,
    val parser: UriParser,
    blobLiteralEncoder: BlobLiteralEncoder,
    val sorter: MigrationLogger
)
