package app.database;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

// Shared task class: kind selects which of the merged tasks this instance runs.
public final class BigIconUpsertCallable implements Callable {
    /**
     * 0 upserts one big icon; any other value updates a folder array.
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
                // Any exception skips setTransactionSuccessful, so endTransaction discards the
                // write.
                baseDatabase.beginTransaction();
                try {
                    // Insert first; on a unique-constraint violation the row is updated by its
                    // domain.
                    bigIconDaoImpl.upsertAdapter.upsert((BigIconEntity) this.argument);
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
                    // The whole array is updated inside one transaction, so a failure leaves every
                    // folder unchanged.
                    folderDaoImpl.updateAdapter.handleMultiple((Folder[]) this.argument);
                    baseDatabase2.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    baseDatabase2.endTransaction();
                }
            }
        }
    }

    public BigIconUpsertCallable(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
}
