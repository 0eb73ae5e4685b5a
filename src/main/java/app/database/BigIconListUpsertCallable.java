package app.database;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Shared task class: kind selects which of the merged tasks this instance runs.
public final class BigIconListUpsertCallable implements Callable {
    /**
     * 0 upserts a list of big icons; any other value inserts a folder array.
     */
    public final int kind;
    public Object owner;
    public Object argument;


    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                BigIconDaoImpl bigIconDaoImpl = (BigIconDaoImpl) this.owner;
                RoomDatabase baseDatabase = bigIconDaoImpl.__db;
                // One transaction covers the whole list, so a failure on any entity also rolls
                // back the rows written for earlier ones. An empty list commits with no change.
                baseDatabase.beginTransaction();
                try {
                    // Each entity is inserted, or updated when the insert hits a unique-constraint
                    // violation.
                    bigIconDaoImpl.upsertAdapter.upsert((ArrayList) this.argument);
                    baseDatabase.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    baseDatabase.endTransaction();
                }
            }
            default: {
                FolderDaoImpl folderDaoImpl = (FolderDaoImpl) this.owner;
                RoomDatabase baseDatabase2 = folderDaoImpl.database;
                baseDatabase2.beginTransaction();
                try {
                    // All folders are inserted in one transaction, so they land together or not at
                    // all.
                    folderDaoImpl.insertAdapter.insert((Folder[]) this.argument);
                    baseDatabase2.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    baseDatabase2.endTransaction();
                }
            }
        }
    }

    public BigIconListUpsertCallable(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
}
