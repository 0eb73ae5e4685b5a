/*
 * Builds a new FrameworkSqliteOpenHelper from the configuration's context, name and callback on
 * each create call.
 */
package app.database2

import database.SupportOpenHelper

class OpenHelperFactory : SupportOpenHelper.Factory {
    override fun create(configuration: SupportOpenHelper.Configuration): SupportOpenHelper {
        return FrameworkSqliteOpenHelper(configuration.context, configuration.name, configuration.callback)
    }
}
