package app.database;

import database.SqlDatabase;
import sqlmigration.SchemaMigration;

public final class AuthenticatorMigration extends SchemaMigration {
    /**
     * Only the version pair matters. migrate leaves existing tables and rows as they are.
     */
    public AuthenticatorMigration(int i, int i2) {
        super(i, i2);
    }

    @Override // sqlmigration.SchemaMigration
    public final void migrate(SqlDatabase sqlDatabase) {
        // No schema changes are needed between these versions.
    }
}
