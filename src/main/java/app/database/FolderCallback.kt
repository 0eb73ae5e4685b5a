package app.database

import android.content.ContentValues
import app.di.BaseApplication

class FolderCallback(
    private val resources: BaseApplication
) : k3.l.a() {
    override fun a(db: p3.a) {
        db.apply {
            Folder.FolderConstants.values().forEach { folderConstant ->
                insert("folder", 5 /* CONFLICT_REPLACE */, ContentValues().apply {
                    put("id", folderConstant.id)
                    // The name is stored in the locale active at insert time and does not follow
                    // later language changes.
                    put("name", resources.getString(folderConstant.localizedTitle))
                    put("position", folderConstant.position)
                    put("accountPositions", "")
                    // Every folder created here starts opened.
                    put("isOpened", 1)
                })
            }
        }
    }
}
