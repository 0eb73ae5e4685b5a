/*
 * Holds two untyped objects. a() builds an AppUpdateService from a Context unwrapped from first
 * and a dependency produced by second's a(). A static helper sorts SQLite constraint errors by
 * their message text.
 */
package accountsync;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;

import zc.r_2;

public final class ConstraintGuard implements D5.c_2 {

    public final Object first;

    public final Object second;

    public ConstraintGuard(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public Object a() {
        Context context = (Context) ((ResponseHandler) ((CrashlyticsUtils) this.first).value).value;
        Object dependency = ((D5.c_2) this.second).a();
        return new AppUpdateService(context, (AppUpdateContext) dependency);
    }

    /** Swallows unique-constraint violations and rethrows every other constraint error. */
    public static void ignoreUniqueViolation(SQLiteConstraintException sQLiteConstraintException) {
        String message = sQLiteConstraintException.getMessage();
        // A message-less exception can't be sorted, so it is rethrown.
        if (message == null) {
            throw sQLiteConstraintException;
        }
        // "unique" is matched without regard to case, while the numeric strings must appear
        // exactly as written; a message containing "2067" returns quietly.
        if (r_2.H(message, "unique", true) || r_2.H(message, "2067", false) || r_2.H(message, "1555", false)) {
            return;
        }
        throw sQLiteConstraintException;
    }
}
