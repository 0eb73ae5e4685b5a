package app.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

public final class AuthenticatorMigration extends Migration {
    /**
     * Only the version pair matters. migrate leaves existing tables and rows as they are.
     */
    public AuthenticatorMigration(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase sqlDatabase) {
        // No schema changes are needed between these versions.
    }
}
