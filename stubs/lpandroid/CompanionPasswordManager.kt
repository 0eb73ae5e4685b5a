// Stand-in for the companion password manager app (package com.dranenix.lpandroid), another program.
// It keeps its own state: the user logged in to it and the installation tokens that user allowed.
// Its content provider (authority com.dranenix.lpandroid.provider.cloudsync) answers
// action=requestSessionInfo with the session of the logged-in user for an allowed token, as rows of
// (key, value): "version" and, when allowed, "sessionInfo" (JSON). The login and confirm activities
// allow the token passed in their "token" extra and finish with RESULT_OK.
package stubs.lpandroid

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import com.google.gson.JsonObject

object CompanionPasswordManager {
    /** The logged-in user's session as the app holds it; null when nobody is logged in. */
    @Volatile
    var session: JsonObject? = null
    val allowedTokens: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    fun logIn(
        username: String,
        userId: String,
        sessionToken: String,
        encryptionKeyHex: String,
        encryptionIvHex: String,
        serverBaseUrl: String,
    ) {
        session = JsonObject().apply {
            addProperty("sessionID", "session-$userId")
            addProperty("sessionToken", sessionToken)
            addProperty("userID", userId)
            addProperty("username", username)
            addProperty("encryptionKey", encryptionKeyHex)
            addProperty("encryptionIV", encryptionIvHex)
            addProperty("serverBaseUrl", serverBaseUrl)
        }
    }
}

class CompanionCloudSyncProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? {
        if (uri.getQueryParameter("action") != "requestSessionInfo") return null
        val cursor = MatrixCursor(arrayOf("key", "value"))
        cursor.addRow(arrayOf<Any>("version", 2L))
        val session = CompanionPasswordManager.session
        if (session != null && uri.getQueryParameter("installationToken") in CompanionPasswordManager.allowedTokens) {
            cursor.addRow(arrayOf<Any>("sessionInfo", session.toString()))
        }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** Handles CLOUD_SYNC_LOGIN_ACTION and CLOUD_SYNC_CONFIRM_ACTION: allows the token when a user is logged in. */
class CompanionCloudSyncActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val token = intent.getStringExtra("token")
        val allowed = token != null && CompanionPasswordManager.session != null
        if (allowed) CompanionPasswordManager.allowedTokens.add(token!!)
        setResult(if (allowed) RESULT_OK else RESULT_CANCELED)
        finish()
    }
}
