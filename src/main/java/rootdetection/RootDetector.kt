package rootdetection

import android.os.Build
import java.io.File

/**
 * Reports a rooted device: a build signed with test keys, or an su binary on one of the usual
 * paths.
 */
class RootDetector {
    fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }

    private companion object {
        val SU_PATHS = listOf(
            "/system/bin/su",
            "/system/xbin/su",
            "/sbin/su",
            "/system/su",
            "/system/app/Superuser.apk",
            "/data/local/xbin/su",
            "/data/local/bin/su",
        )
    }
}
