package rootdetection

import android.os.Build
import java.io.File

/**
 * Tells whether the device looks rooted: a release build signed with test keys, or an su binary
 * on one of the usual paths.
 */
class RootDetector(
    private val suPaths: List<String> = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/su",
        "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su",
        "/su/bin/su", "/system/app/Superuser.apk",
    ),
) {
    fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }
}
