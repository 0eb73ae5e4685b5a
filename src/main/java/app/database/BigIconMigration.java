/*
 * Migration step that creates the big_icon cache table, keyed by domain, with an expiry time and
 * optional image text; IF NOT EXISTS makes a rerun do nothing.
 */
package app.database;

public final class BigIconMigration extends androidx.room.migration.Migration {
    public BigIconMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `big_icon` (`domain` TEXT NOT NULL, `cache_exp"
                + "ires` INTEGER NOT NULL, `image_data` TEXT, PRIMARY KEY(`domain`))");
    }
}
