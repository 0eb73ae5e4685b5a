/*
 * Sets up process-wide state when the application starts and supplies the CameraX configuration.
 * Every injected dependency is wrapped in a Provider or Lazy and resolved inside onCreate.
 * onCreate adds log sinks first, so anything logged by the later steps reaches them. It then
 * applies the saved theme, runs the refreshables and restores an interrupted backup dialog. After
 * that it initializes a named Firebase app, observes the process lifecycle, starts a remote config
 * fetch and installs the image loader.
 */
package com.dranenix.authenticator

import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.BaseApplication
import app.lifecycle2.ActivityTracker
import app.lifecycle2.Refreshable
import app.prefs.NpPreferences
import app.remoteconfig.RemoteConfigHolder
import coil.Coil
import coil.ImageLoaderFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow
import com.dranenix.authenticator.ui.theme.AppTheme
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import logging.LogSink
import logging.Logger2

class NpApplication : BaseApplication(), CameraXConfig.Provider {


    /**
     * The set is read once, in onCreate, and appended to Logger2's global sinks.
     */
    @Inject
    lateinit var loggers: Provider<Set<@JvmSuppressWildcards LogSink>>


    @Inject
    lateinit var remoteConfigRepository: Provider<RemoteConfigHolder>


    @Inject
    lateinit var preferences: Lazy<NpPreferences>


    @Inject
    lateinit var processObserver: Provider<NpAppProcessObserver>


    @Inject
    lateinit var cloudSyncBackupWorkflow: Lazy<CloudSyncBackupWorkflow>


    @Inject
    lateinit var migrators: Provider<Set<@JvmSuppressWildcards Refreshable>>


    @Inject
    lateinit var bigIconImageLoaderFactory: Lazy<ImageLoaderFactory>

    @Inject
    lateinit var activityTracker: Provider<ActivityTracker>

    override fun onCreate() {
        super.onCreate()

        Logger2.sinks.addAll(loggers.get())

        // Registers itself for the lifecycle of every activity: the screenshots setting.
        activityTracker.get()

        // An unset preference falls back to SYSTEM_SETTINGS. LIGHT maps to MODE_NIGHT_NO and DARK
        // to MODE_NIGHT_YES. Every other value, the default included, maps to
        // MODE_NIGHT_FOLLOW_SYSTEM.
        preferences.get().getEnumPreference(
            "selectedAppTheme",
            AppTheme::class,
            AppTheme.SYSTEM_SETTINGS
        ).let {
                when (it) {
                    AppTheme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                    AppTheme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                    else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            }.let {
                AppCompatDelegate.setDefaultNightMode(it)
            }

        // Each Refreshable is refreshed in the set's iteration order. A throw from any of them
        // aborts the rest of onCreate.
        migrators.get().forEach { it.refresh() }

        // A backup left unfinished by an earlier process is shown as a dialog on the next launch.
        // The workflow is built only then.
        if (preferences.get().sharedPreferences.getBoolean("cloud_sync_unfinished_backup", false)) {
            cloudSyncBackupWorkflow.get().setState(CloudSyncBackupWorkflow.BackupState.AccountsNotSavedDialog)
        }

        // This creates a named app called cls, not the default FirebaseApp, so code using it must
        // look it up by that name.
        FirebaseOptions.Builder()
            .setApplicationId("YOUR_FIREBASE_APP_ID")
            .setApiKey("YOUR_GOOGLE_API_KEY")
            .setProjectId("YOUR_FIREBASE_PROJECT_ID")
            .build()
            .let { options -> FirebaseApp.initializeApp(this, options, "cls") }

        // The observer receives process-wide lifecycle events, not events for a single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver.get())

        // The returned task is not awaited, so startup continues while the fetch runs.
        remoteConfigRepository.get().remoteConfig.fetchAndActivate()
        Coil.setImageLoader(bigIconImageLoaderFactory.get())
    }

    /**
     * CameraX reads this through CameraXConfig.Provider. The Camera2 defaults are kept, and
     * CameraX logs only at ERROR level.
     */
    override fun getCameraXConfig(): CameraXConfig =
        CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setMinimumLoggingLevel(Log.ERROR)
            .build()
}
