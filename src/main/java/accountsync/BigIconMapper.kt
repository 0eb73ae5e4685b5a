package accountsync

import app.bigicon.BigIcon
import app.database.BigIconEntity

/**
 * Maps a cached big_icon row to the icon it holds; a row without image data (a domain the icon
 * server had no icon for, or one not fetched yet) maps to no icon.
 */
object BigIconMapper {
    @JvmStatic
    fun toBigIcon(entity: BigIconEntity): BigIcon? = entity.imageDataBase64?.let { BigIcon(entity.domain, it) }
}
