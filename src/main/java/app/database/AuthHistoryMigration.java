/*
 * Migration step that creates the AuthHistory table with text enum columns and an autoincrement
 * localId; IF NOT EXISTS leaves an existing table untouched.
 */
package app.database;

public final class AuthHistoryMigration extends androidx.room.migration.Migration {
    public AuthHistoryMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `AuthHistory` (`type` TEXT NOT NULL, `status` "
                + "TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `localId` INTEGER PRIMARY KEY "
                + "AUTOINCREMENT NOT NULL, `clsId` TEXT, `ip` TEXT, `device` TEXT, `location` "
                + "TEXT)");
    }
}
