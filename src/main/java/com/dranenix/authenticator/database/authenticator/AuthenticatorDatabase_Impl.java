/*
 * Room database implementation for four tables at schema version 5: Totp, AuthHistory, folder and
 * big_icon. createOpenHelper builds a RoomOpenHelper whose delegate creates the tables on a fresh
 * database, checks each table against an expected TableInfo after opening or migrating, and drops
 * the tables for a destructive rebuild. The create, open and drop steps also forward to any
 * registered RoomDatabase.Callback. The invalidation tracker watches the same four table names, so
 * observers of any of them are notified after writes. DAO objects are created lazily, once per
 * database instance, and all of them share this database for connections and transactions.
 */
package com.dranenix.authenticator.database.authenticator;

import app.database.AuthHistoryDao;
import app.database.AuthHistoryDaoImpl;
import app.database.AuthHistoryMigration;
import app.database.AuthenticatorMigration;
import app.database.BackupDao;
import app.database.BigIconDaoImpl;
import app.database.BigIconMigration;
import app.database.FolderDao;
import app.database.FolderDaoImpl;
import app.database.GsonProvider;
import app.database.TotpDao;
import app.database.TotpDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AuthenticatorDatabase_Impl extends AuthenticatorDatabase {

    /**
     * These are lazily filled DAO caches. They are volatile so that a thread which sees a non-null
     * reference after the unlocked check also sees a fully constructed object.
     */
    public volatile AuthHistoryDaoImpl authHistoryDao;
    public volatile TotpDaoImpl totpDao;
    public volatile FolderDaoImpl folderDao;
    public volatile BigIconDaoImpl bigIconDao;

    public AuthenticatorDatabase_Impl() {
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables and no views, so only the
        // four listed table names are tracked.
        HashMap<String, String> shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Totp", "AuthHistory", "folder", "big_icon");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 5 is the schema version written to the file. A file at a lower version is
        // upgraded through the migrations before validation runs.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(config,
            new RoomOpenHelper.Delegate(5) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // This runs only when the database file is new. localId and id use AUTOINCREMENT,
                // so SQLite never reuses the key of a deleted row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Totp` (`secretKey` TEXT NOT NULL, `displayedIssuer` TEXT NOT NULL, `displayedAccountName` TEXT NOT NULL, `period` INTEGER NOT NULL, `digits` INTEGER NOT NULL, `algorithm` TEXT NOT NULL, `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creationTimestamp` INTEGER NOT NULL, `totpToPushId` TEXT NOT NULL, `clsId` TEXT, `originalIssuer` TEXT NOT NULL, `originalAccountName` TEXT NOT NULL, `folderId` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AuthHistory` (`type` TEXT NOT NULL, `status` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clsId` TEXT, `ip` TEXT, `device` TEXT, `location` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `accountPositions` TEXT NOT NULL, `isOpened` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `big_icon` (`domain` TEXT NOT NULL, `cache_expires` INTEGER NOT NULL, `image_data` TEXT, PRIMARY KEY(`domain`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 of room_master_table stores the schema identity hash. On open,
                // RoomOpenHelper compares it with the two hash arguments passed below and rejects
                // a file built from a different schema. INSERT OR REPLACE keeps this to a single
                // row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72d656156a04890e311553bfc4a383a1')");
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsTotp = new HashMap(13);
                _columnsTotp.put("secretKey", new TableInfo.Column("secretKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTotp.put("displayedIssuer", new TableInfo.Column("displayedIssuer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTotp.put("displayedAccountName", new TableInfo.Column("displayedAccountName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTotp.put("period", new TableInfo.Column("period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTotp.put("digits", new TableInfo.Column("digits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTotp.put("algorithm", new TableInfo.Column("algorithm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // A primary-key position of 1 marks the primary key, as in the CREATE statement. A
                // notNull argument of true matches NOT NULL.
                _columnsTotp.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTotp.put("creationTimestamp", new TableInfo.Column("creationTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTotp.put("totpToPushId", new TableInfo.Column("totpToPushId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // clsId is the only nullable Totp column, so its notNull argument is false.
                _columnsTotp.put("clsId", new TableInfo.Column("clsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTotp.put("originalIssuer", new TableInfo.Column("originalIssuer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTotp.put("originalAccountName", new TableInfo.Column("originalAccountName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTotp.put("folderId", new TableInfo.Column("folderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysTotp = new HashSet(0);
                HashSet _indicesTotp = new HashSet(0);
                TableInfo _infoTotp = new TableInfo("Totp", _columnsTotp, _foreignKeysTotp, _indicesTotp);
                // TableInfo.read reads the live columns, foreign keys and indices of the table,
                // and equals must match all three. An added column, a changed type or a difference
                // in nullability therefore fails validation.
                TableInfo _existingTotp = TableInfo.read(_db, "Totp");
                if (!_infoTotp.equals(_existingTotp)) {
                    // Validation stops at the first table that does not match. Room reports this
                    // message, with the expected and found layouts, as a migration failure and
                    // does not open the database.
                    return new RoomOpenHelper.ValidationResult(false, "Totp(com.dranenix.authenticator.database.authenticator.Totp).\n Expected:\n" + _infoTotp + "\n Found:\n" + _existingTotp);
                }
                HashMap<String, TableInfo.Column> _columnsAuthHistory = new HashMap(8);
                _columnsAuthHistory.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAuthHistory.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAuthHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAuthHistory.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAuthHistory.put("clsId", new TableInfo.Column("clsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAuthHistory.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAuthHistory.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAuthHistory.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysAuthHistory = new HashSet(0);
                HashSet _indicesAuthHistory = new HashSet(0);
                TableInfo _infoAuthHistory = new TableInfo("AuthHistory", _columnsAuthHistory, _foreignKeysAuthHistory, _indicesAuthHistory);
                TableInfo _existingAuthHistory = TableInfo.read(_db, "AuthHistory");
                if (!_infoAuthHistory.equals(_existingAuthHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "AuthHistory(com.dranenix.authenticator.database.authenticator.AuthHistory).\n Expected:\n" + _infoAuthHistory + "\n Found:\n" + _existingAuthHistory);
                }
                // The folder and big_icon table names are lower-case, and they must match the
                // CREATE statements and the invalidation tracker names exactly.
                HashMap<String, TableInfo.Column> _columnsFolder = new HashMap(5);
                _columnsFolder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolder.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolder.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolder.put("accountPositions", new TableInfo.Column("accountPositions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolder.put("isOpened", new TableInfo.Column("isOpened", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysFolder = new HashSet(0);
                HashSet _indicesFolder = new HashSet(0);
                TableInfo _infoFolder = new TableInfo("folder", _columnsFolder, _foreignKeysFolder, _indicesFolder);
                TableInfo _existingFolder = TableInfo.read(_db, "folder");
                if (!_infoFolder.equals(_existingFolder)) {
                    return new RoomOpenHelper.ValidationResult(false, "folder(com.dranenix.authenticator.database.authenticator.Folder).\n Expected:\n" + _infoFolder + "\n Found:\n" + _existingFolder);
                }
                HashMap<String, TableInfo.Column> _columnsBigIcon = new HashMap(3);
                // domain is a TEXT primary key, so each domain has one cached row. image_data is
                // the only nullable column in this table.
                _columnsBigIcon.put("domain", new TableInfo.Column("domain", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBigIcon.put("cache_expires", new TableInfo.Column("cache_expires", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBigIcon.put("image_data", new TableInfo.Column("image_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysBigIcon = new HashSet(0);
                HashSet _indicesBigIcon = new HashSet(0);
                TableInfo _infoBigIcon = new TableInfo("big_icon", _columnsBigIcon, _foreignKeysBigIcon, _indicesBigIcon);
                TableInfo _existingBigIcon = TableInfo.read(_db, "big_icon");
                if (!_infoBigIcon.equals(_existingBigIcon)) {
                    return new RoomOpenHelper.ValidationResult(false, "big_icon(com.dranenix.authenticator.database.authenticator.BigIconEntity).\n Expected:\n" + _infoBigIcon + "\n Found:\n" + _existingBigIcon);
                }
                // This is reached only when all four tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // Room calls this when it rebuilds the database instead of migrating it. The
                // tables are dropped, the callbacks are told through onDestructiveMigration, and
                // createAllTables then recreates the tables empty.
                _db.execSQL("DROP TABLE IF EXISTS `Totp`");
                _db.execSQL("DROP TABLE IF EXISTS `AuthHistory`");
                _db.execSQL("DROP TABLE IF EXISTS `folder`");
                _db.execSQL("DROP TABLE IF EXISTS `big_icon`");
                // mCallbacks is null when no callbacks were registered, which is why each loop is
                // guarded.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                // The seed callback (FolderCallback) adds the fixed folders here.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before internalInitInvalidationTracker, which sets up
                // change tracking on this connection. The callbacks run last so that they see a
                // ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(_db);
                    }
                }
            }
        }, "72d656156a04890e311553bfc4a383a1", "72d656156a04890e311553bfc4a383a1");

        // The file name "authenticatordb" is fixed here. The actual helper comes from the factory
        // in the configuration, so that factory decides how the file is opened.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name("authenticatordb").callback(openHelperCallback).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final void clearAllTables() {
        // This throws when called on the main thread, unless the configuration allows main-thread
        // queries, because the deletes and the VACUUM can be slow.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction, so either every table is emptied or, if one
            // statement throws, none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Totp`");
            _db.execSQL("DELETE FROM `AuthHistory`");
            _db.execSQL("DELETE FROM `folder`");
            _db.execSQL("DELETE FROM `big_icon`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs even after a failure. The full WAL checkpoint writes pending pages back to
            // the main file. VACUUM then rebuilds the file to release the freed space, and it is
            // skipped while an outer transaction is still open because SQLite cannot VACUUM inside
            // a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // Each migration carries its start and end versions, and Room chains them by version. A
        // version 3 file, for example, goes from 3 to 4 and then from 4 to 5.
        ArrayList<Migration> migrations = new ArrayList();
        migrations.add(new AuthHistoryMigration(1, 2));
        migrations.add(new BigIconMigration(3, 4));
        migrations.add(new AuthenticatorMigration(4, 5));
        return migrations;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The set is empty because no migration here needs a spec instance from the builder.
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet();
        return _autoMigrationSpecs;
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        // Each DAO is mapped to the converter classes it needs, and only FolderDao lists one,
        // GsonProvider. Room looks that converter up among those given to the builder when the
        // database is initialised, and initialisation fails if it is missing.
        _typeConvertersMap.put(TotpDao.class, Collections.emptyList());
        _typeConvertersMap.put(AuthHistoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(FolderDao.class, Arrays.asList(GsonProvider.class));
        _typeConvertersMap.put(BackupDao.class, Collections.emptyList());

        return _typeConvertersMap;
    }

    @Override
    public final AuthHistoryDao authHistoryDao() {
        // This is double-checked locking. The unlocked read serves the common case, and the second
        // null check inside the lock stops two threads that both saw null from building two DAOs.
        if (this.authHistoryDao != null) {
            return this.authHistoryDao;
        } else {
            synchronized(this) {
                if(this.authHistoryDao == null) {
                    this.authHistoryDao = new AuthHistoryDaoImpl(this);
                }
                return this.authHistoryDao;
            }
        }
    }

    @Override
    public final BackupDao bigIconDao() {
        if (this.bigIconDao != null) {
            return this.bigIconDao;
        } else {
            synchronized(this) {
                if(this.bigIconDao == null) {
                    this.bigIconDao = new BigIconDaoImpl(this);
                }
                return this.bigIconDao;
            }
        }
    }

    @Override
    public final FolderDao folderDao() {
        if (this.folderDao != null) {
            return this.folderDao;
        } else {
            synchronized(this) {
                if(this.folderDao == null) {
                    this.folderDao = new FolderDaoImpl(this);
                }
                return this.folderDao;
            }
        }
    }

    @Override
    public final TotpDao totpDao() {
        if (this.totpDao != null) {
            return this.totpDao;
        } else {
            synchronized(this) {
                if(this.totpDao == null) {
                    // Every DAO getter locks on this database object, so creating one DAO briefly
                    // blocks the slow path of the other getters.
                    this.totpDao = new TotpDaoImpl(this);
                }
                return this.totpDao;
            }
        }
    }
}
