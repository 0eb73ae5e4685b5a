package app.database;

import android.database.sqlite.SQLiteConstraintException;

import accountsync.ConstraintGuard;
import database.SqlStatement;
import sqlstore.BaseDatabase;
import wear.sync.PackageInfo;
import wear.sync.PackageInfoStore;
import wear.sync.WearSyncContext;

import java.util.HashMap;
import java.util.concurrent.Callable;

// Shared task class: kind selects which of the merged tasks this instance runs.
public final class BigIconUpsertCallable implements Callable {
    /**
     * 0 upserts one big icon, 1 updates a folder array, and any other value builds the wear sync
     * parameter map.
     */
    public final int kind;
    public Object owner;
    public Object argument;

    /**
     * The no-arg constructor selects the map branch. Owner and argument are assigned by the caller
     * afterwards.
     */
    public BigIconUpsertCallable() {
        this.kind = 2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                BigIconDaoImpl bigIconDaoImpl = (BigIconDaoImpl) this.owner;
                BaseDatabase baseDatabase = bigIconDaoImpl.__db;
                // Any exception skips setTransactionSuccessful, so endTransaction discards the
                // write.
                baseDatabase.beginTransaction();
                try {
                    ConstraintGuard upsertAdapter = bigIconDaoImpl.upsertAdapter;
                    BigIconEntity bigIconEntity = (BigIconEntity) this.argument;
                    // Insert first; on a constraint violation fall back to an update.
                    try {
                        BigIconInsertAdapter insertAdapter = (BigIconInsertAdapter) upsertAdapter.insertionAdapter;
                        SqlStatement statement = insertAdapter.acquire();
                        try {
                            insertAdapter.bind(statement, bigIconEntity);
                            statement.executeInsert();
                        } finally {
                            insertAdapter.release(statement);
                        }
                    } catch (SQLiteConstraintException e) {
                        // The update runs only if this returns normally. The row is then rewritten
                        // by its domain.
                        ConstraintGuard.checkUniqueConstraint(e);
                        BigIconUpdateAdapter updateAdapter = (BigIconUpdateAdapter) upsertAdapter.updateAdapter;
                        SqlStatement statement = updateAdapter.acquire();
                        try {
                            updateAdapter.bind(statement, bigIconEntity);
                            statement.executeUpdateDelete();
                        } finally {
                            updateAdapter.release(statement);
                        }
                    }
                    baseDatabase.setTransactionSuccessful();
                    return cc.q_2.a;
                } finally {
                    baseDatabase.endTransaction();
                }
            }
            case 1: {
                FolderDaoImpl folderDaoImpl = (FolderDaoImpl) this.owner;
                BaseDatabase baseDatabase2 = folderDaoImpl.__db;
                baseDatabase2.beginTransaction();
                try {
                    // The whole array is updated inside one transaction, so a failure leaves every
                    // folder unchanged.
                    folderDaoImpl.updateAdapter.updateArray((Folder[]) this.argument);
                    baseDatabase2.setTransactionSuccessful();
                    return cc.q_2.a;
                } finally {
                    baseDatabase2.endTransaction();
                }
            }
            default: {
                WearSyncContext wearSyncContext = (WearSyncContext) this.argument;
                PackageInfoStore packageInfoStore = wearSyncContext.getPackageInfoStore();
                // In this branch owner carries the package name, not a DAO.
                String str = (String) this.owner;
                PackageInfo packageInfo = packageInfoStore.getPackageInfo(str);
                HashMap map = new HashMap();
                map.put("platform", "android");
                map.put("package_name", str);
                // This value is fixed and is sent whether or not package info is found.
                map.put("gmp_version", 106000L);
                // Without package info the map holds only platform, package_name and gmp_version.
                if (packageInfo != null) {
                    String appVersion = packageInfo.getAppVersion();
                    // app_version is left out of the map rather than stored as null.
                    if (appVersion != null) {
                        map.put("app_version", appVersion);
                    }
                    map.put("app_version_int", packageInfo.getAppVersionInt());
                    map.put("dynamite_version", packageInfo.getDynamiteVersion());
                }
                return map;
            }
        }
    }

    public BigIconUpsertCallable(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
}
