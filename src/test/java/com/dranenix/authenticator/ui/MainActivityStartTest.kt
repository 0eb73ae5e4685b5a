/*
 * Drives MainActivity through its start under Robolectric and checks where the start routing lands
 * for each mix of stored flags, notification state, launch intent, lock state and stored accounts.
 * Host.prepare supplies the context before each test. Flags are written to the package's
 * _preferences file before start, and later starts read back what earlier screens stored there.
 * Every activity is built through start, so finish can end each one before Host.finish tears the
 * process state down. startPushWork also waits for the start's work in the application scope and
 * collects anything that escaped it uncaught.
 */
package com.dranenix.authenticator.ui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.database.Totp
import app.di.AppComponent
import applock.AppLock
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.pairing.options.AddAccountFragmentArgs
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import authserver.AuthServerStandIn
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.awaitDestination
import start.navController
import start.runPumpingMainLooper

/**
 * The start path as the program joins it: NpApplication with the real AppComponent, MainActivity
 * with the real navigation graph, AppInitFragment's routing and the start screens.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    /**
     * createEmptyComposeRule launches no activity of its own; it reaches the Compose content of
     * whatever activity start set up, so compose queries work only after a start.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Fields initialise in declaration order, so preferences on the next line opens its file from
     * the context Host.prepare returns.
     */
    private val context: Context = Host.prepare()
    /**
     * The tests write flags here before a start and read back the flags the screens stored, such
     * as tutorialSeen and showRootDialog.
     */
    private val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * Every controller start builds, in order, so finish can take each one down.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Ends the activities, and with them their view models' work, before the process's state goes. */
    @After
    fun finish() {
        // Activities are taken through pause, stop and destroy in lifecycle order; idling the main
        // looper afterwards lets work posted during teardown run before Host.finish.
        started.forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        Host.finish()
    }

    /**
     * The factory must be set on the fragment manager before setup creates the activity's
     * fragments, or the real fragment would already exist. The controller is recorded before
     * setup, so finish still ends it if setup throws.
     */
    private fun start(factory: FragmentFactory? = null, intent: Intent? = null): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        factory?.let { controller.get().supportFragmentManager.fragmentFactory = it }
        started += controller
        return controller.setup()
    }

    /** A later issue's screen (Home, add account): a plain fragment stands at its destination. */
    private fun standIn(screen: String) = object : FragmentFactory() {
        // Matches the fully qualified class name the navigator asks for; only an exact match gets
        // the empty Fragment, and every other name goes to the default factory.
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className == screen) Fragment() else super.instantiate(classLoader, className)
    }

    /**
     * A first start with no flags shows the tutorial over Welcome. Tapping get started stores
     * tutorialSeen. A second start, which has that flag but not watchPromotionScreenSeen, lands on
     * the watch promotion with no tutorial entry anywhere on its back stack.
     */
    @Test
    fun firstStartShowsTheTutorialAndFinishingItMeansTheNextStartSkipsIt() {
        val first = start().get()
        first.awaitDestination(R.id.tutorialFragment)
        // Under the tutorial lies the routed screen.
        first.navController.getBackStackEntry(R.id.welcomeFragment)

        // The button may lie below Robolectric's small screen, where a touch cannot reach it.
        compose.onNodeWithTag("get_started_action").performSemanticsAction(SemanticsActions.OnClick)
        // The click's handling is posted to the main looper; without idling, tutorialSeen could
        // still be unset when it is read.
        ShadowLooper.idleMainLooper()
        assertTrue(preferences.getBoolean("tutorialSeen", false))

        val second = start().get()
        second.awaitDestination(R.id.watchPromotionFragment)
        // The whole back stack is searched, not just the current destination, so a tutorial left
        // beneath the promotion would also fail the test.
        assertFalse(second.navController.currentBackStack.value.any { it.destination.id == R.id.tutorialFragment })
    }

    @Test
    fun welcomeScreenShowsItsTitleAndThreeButtons() {
        // Both once-only flags are set and notifications are not disabled, so routing has nothing
        // left to show before Welcome.
        preferences.edit().putBoolean("tutorialSeen", true).putBoolean("watchPromotionScreenSeen", true).commit()

        start().get().awaitDestination(R.id.welcomeFragment)

        // Nodes are matched by their displayed text, so these checks depend on the English
        // strings.
        compose.onNodeWithText("Welcome to Authenticator").assertExists()
        compose.onNodeWithText("Add account").assertExists()
        compose.onNodeWithText("Restore from backup").assertExists()
        compose.onNodeWithText("Import accounts").assertExists()
    }

    @Test
    fun watchPromotionShowsOnce() {
        // Only tutorialSeen is set, so the first start still shows the watch promotion.
        preferences.edit().putBoolean("tutorialSeen", true).commit()

        val first = start().get()
        first.awaitDestination(R.id.watchPromotionFragment)
        // Back from the promotion leads to Welcome, and that is when watchPromotionScreenSeen gets
        // stored, as the assertion below checks.
        first.onBackPressedDispatcher.onBackPressed()
        first.awaitDestination(R.id.welcomeFragment)
        assertTrue(preferences.getBoolean("watchPromotionScreenSeen", false))

        val second = start().get()
        second.awaitDestination(R.id.welcomeFragment)
        // The extra looper passes give any late navigation a chance to move off Welcome before the
        // destination is read.
        repeat(5) { ShadowLooper.idleMainLooper() }
        assertEquals(R.id.welcomeFragment, second.navController.currentDestination?.id)
    }

    @Test
    fun notificationPermissionScreenShowsOnceWhenNotificationsAreDisabled() {
        preferences.edit().putBoolean("tutorialSeen", true).commit()
        // Turning notifications off adds the permission screen to the route.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

        val first = start().get()
        first.awaitDestination(R.id.allowNotificationFragment)
        compose.onNodeWithTag("enable_notifications_action").performClick()
        // The shadow records the request the click made. Its request code and permissions are fed
        // back with a DENIED result, in place of an answer from a system dialog.
        val request = shadowOf(first).lastRequestedPermission
        first.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        first.awaitDestination(R.id.welcomeFragment)
        // A denial still marks the screen as seen, which is why the next start skips it.
        assertTrue(preferences.getBoolean("grantNotificationScreenSeen", false))

        // The next start goes on to the next once-only screen.
        start().get().awaitDestination(R.id.watchPromotionFragment)
    }

    @Test
    fun finishingTheTutorialWithNotificationsDisabledShowsTheNotificationPermissionScreen() {
        // No flags are set and notifications are off, so the tutorial comes first and finishing it
        // leads to the permission screen.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

        val activity = start().get()
        activity.awaitDestination(R.id.tutorialFragment)
        compose.onNodeWithTag("get_started_action").performSemanticsAction(SemanticsActions.OnClick)
        activity.awaitDestination(R.id.allowNotificationFragment)
        // getBackStackEntry throws when the destination is not on the back stack, so this line is
        // the check that Welcome lies beneath.
        activity.navController.getBackStackEntry(R.id.welcomeFragment)
    }

    @Test
    fun otpauthLinkOpensAddAccountWithTheLink() {
        preferences.edit().putBoolean("tutorialSeen", true).putBoolean("watchPromotionScreenSeen", true).commit()
        val link = Uri.parse("otpauth://totp/GitHub:ann?secret=JBFHX9CSUMMI2IFV&issuer=GitHub")

        // The add account fragment becomes a plain Fragment, so only the navigation and its
        // arguments are tested; the ACTION_VIEW intent carries the link as its data.
        val activity = start(standIn("com.dranenix.authenticator.ui.pairing.options.AddAccountFragment"), Intent(Intent.ACTION_VIEW, link)).get()
        activity.awaitDestination(R.id.addAccountFragment)

        // The arguments are read from the back stack entry because the plain Fragment never reads
        // them; the source must be DEEP_LINK and the pairing intent's data must be the same Uri.
        val args = AddAccountFragmentArgs.fromBundle(activity.navController.currentBackStackEntry!!.arguments!!)
        assertEquals(QrScannerTracker.Source.DEEP_LINK, args.source)
        assertEquals(link, args.pairingIntent?.data)
    }

    @Test
    fun rootedDeviceGetsTheWarningOnce() {
        preferences.edit().putBoolean("tutorialSeen", true).putBoolean("watchPromotionScreenSeen", true).commit()
        // Build tags that contain test-keys make the rooted-device warning appear, as the dialog
        // checks below require.
        ShadowBuild.setTags("release-keys,test-keys")

        start().get().awaitDestination(R.id.welcomeFragment)
        // The check runs off the main thread; its event builds the dialog.
        repeat(250) { if (ShadowDialog.getLatestDialog() == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        // The loop above polls up to 250 times with 20 ms sleeps, about five seconds; if no dialog
        // appeared, the cast of null fails here.
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(warning.isShowing)
        assertEquals(
            context.getString(R.string.rooted_device_warning_title),
            warning.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString()
        )
        warning.dismiss()
        // Dismissing the dialog stores showRootDialog as false, which keeps the second start from
        // showing the warning.
        assertFalse(preferences.getBoolean("showRootDialog", true))

        start().get().awaitDestination(R.id.welcomeFragment)
        // When the second start shows no dialog, getLatestDialog still returns the first one, now
        // dismissed; a new warning would be the latest dialog and would be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * The start's push work in the application scope (the credential renewal, the account upload),
     * run to its end; what it leaves uncaught is returned (on a device it ends the process).
     */
    private fun startPushWork(component: AppComponent): List<Throwable> {
        // Synchronized because the handler runs on whatever thread threw, not only on the test
        // thread.
        val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        // The previous handler is restored in finally, so later tests keep it even if the start
        // fails.
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            // HomeFragment becomes a plain Fragment, and the scope's children are listed only
            // after accounts is reached, so jobs launched during the start are among them.
            start(standIn("com.dranenix.authenticator.ui.home.HomeFragment")).get().awaitDestination(R.id.accounts)
            // This is a snapshot of the scope's direct child jobs at this moment; jobs launched
            // later are not waited for.
            val work = component.applicationScopeProvider.get().coroutineContext.job.children.toList()
            // joinAll returns once every listed job has completed, whether normally or by failing;
            // it does not rethrow, so a failure shows up only if it reached the handler above.
            runPumpingMainLooper { work.joinAll() }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        return uncaught.toList()
    }

    /**
     * Runs the start twice with the same stored device id and secret. The first run has no
     * reachable server and must leave nothing uncaught. The second runs against AuthServerStandIn,
     * where the secret is renewed on the server and in preferences and the single stored account
     * is uploaded.
     */
    @Test
    fun aStartWithAPushDeviceEndsAtHomeWithNoServerAndUploadsTheAccountsWithTheRenewedCredentials() {
        // tutorialSeen is left unset, yet the stored account sends the start to Home, which
        // startPushWork waits for.
        preferences.edit().putBoolean("watchPromotionScreenSeen", true).putString("device_id", "d1").putString("device_secret", "s1").commit()
        // The cast holds because Host.prepare's context is the NpApplication instance.
        val component = (context as NpApplication).generatedComponent() as AppComponent
        runBlocking {
            component.totpRepositoryProvider.get().create(
                Totp("JBFHX9CSUMMI2IFV", "GitHub", "ann", 30, 6, Totp.HashAlgorithm.SHA1, 0, 1L, "p", null, "GitHub", "ann", 0), false)
        }
        // Host points the push client where nothing listens.
        assertEquals(emptyList<Throwable>(), startPushWork(component))

        AuthServerStandIn().use { server ->
            server.devices["d1"] = AuthServerStandIn.Device("s1", "fcm-token", "Phone")
            // debugUrl is written before the second startPushWork, so that start's push work talks
            // to this server.
            preferences.edit().putString("debugUrl", server.baseUrl).commit()
            assertEquals(emptyList<Throwable>(), startPushWork(component))
            val device = server.devices.getValue("d1")
            // The secret differs from s1 only if the renewal happened, and the preferences must
            // then hold the same new value as the server.
            assertNotEquals("s1", device.secret)
            assertEquals(device.secret, preferences.getString("device_secret", null))
            // single() fails unless exactly one account was uploaded; p is the string given to the
            // Totp created above.
            assertEquals("p", device.accounts.single().get("account_id").asString)
        }
    }

    @Test
    fun oneAccountRoutesToHomeOnceUnlocked() {
        preferences.edit().putBoolean("watchPromotionScreenSeen", true).commit()
        val component = (context as NpApplication).generatedComponent() as AppComponent
        runBlocking {
            component.totpRepositoryProvider.get().create(
                Totp("JBFHX9CSUMMI2IFV", "GitHub", "ann", 30, 6, Totp.HashAlgorithm.SHA1, 0, 1L, "p", null, "GitHub", "ann", 0),
                false
            )
        }
        val home = standIn("com.dranenix.authenticator.ui.home.HomeFragment")

        // With app lock on, Home waits for the unlock.
        val appLock = component.appLockProvider.get()
        // The state is set to locked before the start, so routing sees the lock from the outset.
        appLock.lockState.value = AppLock.State.LOCKED
        val activity = start(home).get()
        // About half a second of looper passes, long enough for routing to have moved on had it
        // not waited for the lock.
        repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals(R.id.appInitFragment, activity.navController.currentDestination?.id)

        // Setting the same lockState to UNLOCKED releases the routing to Home.
        appLock.lockState.value = AppLock.State.UNLOCKED
        activity.awaitDestination(R.id.accounts)
        // No Welcome entry may appear anywhere on the back stack: with an account stored, the
        // route skips Welcome entirely.
        assertFalse(activity.navController.currentBackStack.value.any { it.destination.id == R.id.welcomeFragment })
    }
}
