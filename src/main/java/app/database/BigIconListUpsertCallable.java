package app.database;

import android.database.sqlite.SQLiteConstraintException;

import accountsync.ConstraintGuard;
import com.google.android.gms.internal.measurement.W5_2;
import database.SqlStatement;
import sqlstore.BaseDatabase;
import wear.sync.WearSyncContext;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Shared task class: kind selects which of the merged tasks this instance runs.
public final class BigIconListUpsertCallable implements Callable {
    /**
     * 0 upserts a list of big icons, 1 inserts a folder array, and any other value wraps the wear
     * sync map task.
     */
    public final int kind;
    public Object owner;
    public Object argument;

    /**
     * The no-arg constructor selects the default branch.
     */
    public BigIconListUpsertCallable() {
        this.kind = 2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                BigIconDaoImpl bigIconDaoImpl = (BigIconDaoImpl) this.owner;
                BaseDatabase baseDatabase = bigIconDaoImpl.__db;
                // One transaction covers the whole list, so a failure on any entity also rolls
                // back the rows written for earlier ones. An empty list commits with no change.
                baseDatabase.beginTransaction();
                try {
                    ConstraintGuard upsertAdapter = bigIconDaoImpl.upsertAdapter;
                    ArrayList entities = (ArrayList) this.argument;
                    // Each entity is inserted, or updated when the insert hits a constraint violation.
                    for (Object entity : entities) {
                        try {
                            BigIconInsertAdapter insertAdapter = (BigIconInsertAdapter) upsertAdapter.insertionAdapter;
                            SqlStatement statement = insertAdapter.acquire();
                            try {
                                insertAdapter.bind(statement, entity);
                                statement.executeInsert();
                            } finally {
                                insertAdapter.release(statement);
                            }
                        } catch (SQLiteConstraintException e) {
                            // This is the same fallback as the single-entity upsert. The row is
                            // updated by domain only if this returns normally.
                            ConstraintGuard.checkUniqueConstraint(e);
                            BigIconUpdateAdapter updateAdapter = (BigIconUpdateAdapter) upsertAdapter.updateAdapter;
                            SqlStatement statement = updateAdapter.acquire();
                            try {
                                updateAdapter.bind(statement, entity);
                                statement.executeUpdateDelete();
                            } finally {
                                updateAdapter.release(statement);
                            }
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
                    // All folders are inserted in one transaction, so they land together or not at
                    // all.
                    folderDaoImpl.insertAdapter.insertArray((Folder[]) this.argument);
                    baseDatabase2.setTransactionSuccessful();
                    return cc.q_2.a;
                } finally {
                    baseDatabase2.endTransaction();
                }
            }
            default: {
                // Built with the no-arg constructor (kind 2) so that its call returns the
                // parameter map. Fields are set after construction because they are not final.
                BigIconUpsertCallable bigIconUpsertCallable = new BigIconUpsertCallable();
                bigIconUpsertCallable.argument = (WearSyncContext) this.argument;
                bigIconUpsertCallable.owner = (String) this.owner;
                return new W5_2(bigIconUpsertCallable);
            }
        }
    }

    public BigIconListUpsertCallable(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
}
