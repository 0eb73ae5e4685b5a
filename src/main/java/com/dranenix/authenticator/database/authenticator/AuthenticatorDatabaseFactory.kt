package com.dranenix.authenticator.database.authenticator

import android.content.Context
import androidx.room.Room
import app.database.FolderCallback
import app.database.GsonProvider
import app.prefs.NpPreferences
import app.storage.migrations.FolderMigration
import com.google.gson.Gson

/**
 * Builds the database file `authenticatordb`: the migrations 1→2, 3→4 and 4→5 come from
 * AuthenticatorDatabase_Impl, 2→3 (folders from the old home-screen preferences) is added here, and
 * FolderCallback seeds the fixed folders into a new file.
 */
fun buildAuthenticatorDatabase(context: Context, preferences: NpPreferences, gson: Gson): AuthenticatorDatabase =
    Room.databaseBuilder(context, AuthenticatorDatabase::class.java, "authenticatordb")
        .addMigrations(FolderMigration(context, preferences, gson))
        .addCallback(FolderCallback(context))
        .addTypeConverter(GsonProvider(gson))
        .build()
