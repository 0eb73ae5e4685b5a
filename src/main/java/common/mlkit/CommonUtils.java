/*
 * Reads the app's version code from the package manager as text; if the package lookup fails, it
 * returns an empty string and logs the error only when error logging is enabled.
 */
package common.mlkit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import gmscommon.TagLogger;

public final class CommonUtils {
    public static final TagLogger logger = new TagLogger("CommonUtils", "");

    public static String getVersionCode(Context context) {
        String valueOf;
        try {
            valueOf = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            String concat = "Exception thrown when trying to get app version ".concat(e.toString());
            TagLogger log = CommonUtils.logger;
            // Level 6 is Log.ERROR, so the message is built on failure but written only when the
            // tag allows error output.
            if (Log.isLoggable(log.tag, 6)) {
                Log.e("CommonUtils", log.format(concat));
            }
            valueOf = "";
        }
        return valueOf;
    }
}
