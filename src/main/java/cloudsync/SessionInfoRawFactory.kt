package cloudsync

import app.cloudsync.CloudSyncSessionInfoRaw
import com.google.gson.Gson

/** Reads the session info JSON the password manager's provider returns (reply version [version]). */
class SessionInfoRawFactory(private val gson: Gson) {
    fun create(version: Int, json: String): CloudSyncSessionInfoRaw =
        gson.fromJson(json, CloudSyncSessionInfoRaw::class.java)
}
