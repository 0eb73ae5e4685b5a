/*
 * Builds process detail records for crash reports from Android's process information.
 * getRunningProcesses asks ActivityManager for the running processes, keeps those that share the
 * app's uid and builds one record for each. getCurrentProcess searches that list for its own pid
 * and, if the pid is absent, builds a record through createProcessInfo from the platform's process
 * name. Both builders set the fields and flags in the same order.
 */
package app.crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import crashreport.CrashlyticsReport
import crashreport.ProcessInfo

object ProcessInfoProvider {
    /**
     * Builds a record for a process that has no ActivityManager data, so it is never marked as the
     * default process and its importance defaults to 0.
     */
    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int = 0
    ): ProcessInfo {
        val builder = ProcessInfo.Builder()
        builder.processName = processName
        builder.pid = pid
        // Flag bits 1, 2 and 4 are ORed in around pid and importance, so every built record has
        // its low three flag bits set.
        builder.flags = (builder.flags.toInt() or 1).toByte()
        builder.importance = importance
        builder.flags = (builder.flags.toInt() or 2).toByte()
        builder.flags = (builder.flags.toInt() or 4).toByte()
        builder.defaultProcess = false
        return builder.build()
    }

    fun getRunningProcesses(context: Context): List<CrashlyticsReport.Session.Event.Application.ProcessDetails> {
        val uid = context.applicationInfo.uid
        val appProcessName = context.applicationInfo.processName
        val systemService = context.getSystemService("activity")

        // A missing service, or one of another type, yields null, which orEmpty turns into an
        // empty list.
        val activityManager = if (systemService is ActivityManager) systemService else null
        // Keep only the processes running under this app's uid
        @Suppress("DEPRECATION")
        val processes = activityManager?.runningAppProcesses.orEmpty()
            .toMutableList()

        return processes
            .filter { it.uid == uid }
            .map {
                val builder = ProcessInfo.Builder()
                // A single process without a name aborts the whole listing with a
                // NullPointerException.
                val processName = it.processName ?: throw NullPointerException("Null processName")
                builder.processName = processName

                builder.pid = it.pid
                builder.flags = (builder.flags.toInt() or 1).toByte()
                builder.importance = it.importance
                builder.flags = (builder.flags.toInt() or 2).toByte()
                builder.flags = (builder.flags.toInt() or 4).toByte()
                // A process is marked default only when its name equals the app's configured
                // process name.
                builder.defaultProcess = processName == appProcessName
                builder.build()
            }
    }

    fun getCurrentProcess(context: Context): CrashlyticsReport.Session.Event.Application.ProcessDetails {
        val currentPid = Process.myPid()
        return getRunningProcesses(context).firstOrNull { it.pid == currentPid } ?: run {
            val currentProcess =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Process.myProcessName()
                } else {
                    // Below API 33 the Application call is used, and a null name becomes an empty
                    // string.
                    Application.getProcessName() ?: ""
                }

            createProcessInfo(currentProcess, currentPid)
        }
    }
}
