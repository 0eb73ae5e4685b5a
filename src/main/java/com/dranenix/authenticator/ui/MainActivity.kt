/*
 * Hosts the navigation graph and connects the app's event streams to the UI. onCreate inflates the
 * layout and passes navigation requests from Navigator and the backup workflow to a
 * NavigationHandler. It also shows the backup Compose screen and starts lifecycle-bound collectors
 * for rooted-device warnings, in-app review requests and backup state, events and results. onStart
 * either launches app lock or runs the DraviRio check, then clears notifications and restarts a
 * backup left in Retry. Every destination change recomputes the status bar styling.
 */
package com.dranenix.authenticator.ui

import app.analytics.AddAccountAnalytics
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import applock.AppLock
import app.cloudsync.backup.BackupContext
import app.cloudsync.backup.BackupEventCollector
import app.cloudsync.backup.BackupStateCollector
import app.cloudsync.backup.SnackbarEffectCollector
import app.theme.AppTheme
import app.ui.actions.BackupScreen
import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow
import app.launch.AppLockContract
import com.dranenix.authenticator.ui.authentication.AppLockActivity
import app.launch.launchAppLock
import autoclear.AutoClearedValue
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dranenix.authenticator.R
import com.dranenix.authenticator.databinding.ActivityBaseFragmentBinding
import com.dranenix.authenticator.ui.startup.AppInitViewModel
import com.dranenix.authenticator.ui.tutorial.TutorialFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.review.ReviewManagerFactory
import app.ui.callbacks.ReviewContext
import reviews.ReviewManager
import extensions.AutoClearedValueObserver
import extensions.isNightMode
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger2
import app.ui2.NavigationHandler
import app.ui2.Navigator
import statusbar.StatusBarController

@AndroidEntryPoint
class MainActivity : HiltActivity(), NavController.OnDestinationChangedListener {

    // The destination logger and StepIndicator stay out (c), in no compilable file: waiting-entries.md.

    @Inject
    lateinit var cloudSyncWorkflow: CloudSyncBackupWorkflow

    @Inject
    lateinit var cloudSyncBackupEventsObserver: BackupContext

    @Inject
    lateinit var segment: AddAccountAnalytics

    @Inject
    lateinit var navigator: Navigator

    /**
     * Supplies the context for the in-app review flow and receives the request task in
     * launchReview.
     */
    @Inject
    lateinit var inAppReviewDialog: ReviewContext

    /**
     * Any unlock result other than success finishes the activity.
     */
    private val activityResultLauncher =
        registerForActivityResult(AppLockContract()) { result ->
            if (result !is AppLockActivity.LockResult.SuccessResult) finish()
        }

    /**
     * The delegate is registered as an observer of the activity lifecycle when the field is
     * initialized, before onCreate assigns the binding.
     */
    private var binding: ActivityBaseFragmentBinding by AutoClearedValue<ActivityBaseFragmentBinding>().also {
        lifecycle.addObserver(AutoClearedValueObserver(it))
    }

    val mainViewModel: MainViewModel by viewModels()

    private val appInitViewModel: AppInitViewModel by viewModels()

    /**
     * This must not be read before setContentView, because the cast needs the NavHostFragment from
     * the inflated layout. Lazy runs once, so the destination listener is added only once. NONE
     * skips locking; the value is first read in onCreate.
     */
    private val navController: NavController by lazy(LazyThreadSafetyMode.NONE) {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.also {
            it.addOnDestinationChangedListener(this)
        }
    }

    /**
     * Built on the first destination change and reused for every later one.
     */
    private val appLockStatus: StatusBarController by lazy(LazyThreadSafetyMode.NONE) {
        StatusBarController(this)
    }

    /**
     * The only event type the rooted-device collector handles; it is emitted on
     * AppInitViewModel.eventFlow.
     */
    sealed interface Event {
        data object ShowRootedDeviceWarning : Event
    }

    /**
     * The status bar gets light styling only on the tutorial with showActions and on the listed
     * destinations, and only outside night mode; every other case passes false. For example,
     * accounts in day mode gives true, and accounts in night mode gives false.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val statusBar = appLockStatus
        var isNavigationVisible = false
        when (destination.id) {
            R.id.tutorialFragment -> {
                // arguments can be null, so an empty bundle is read instead.
                if (TutorialFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY).showActions) {
                    isNavigationVisible = !isNightMode(this.resources)
                }
            }
            R.id.accounts, 2131362398, 2131362397, 2131362088, 2131362462,
            2131361965, 2131362342, 2131362444, 2131362207, 2131362141,
            2131362373, 2131362543 -> {
                isNavigationVisible = !isNightMode(this.resources)
            }
        }
        statusBar.setLightStatusBar(isNavigationVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to be called before super.onCreate, and edge-to-edge is set up
        // before any content view exists.
        installSplashScreen()
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        val mBinding = ActivityBaseFragmentBinding.inflate(layoutInflater)
        // The binding is set before navController is first read by NavigationHandler, which needs
        // the inflated nav host.
        binding = mBinding
        setContentView(binding.root)
        // Navigator requests and the backup workflow's uiEvents both drive the same NavController
        // through this handler.
        NavigationHandler(this, navController).apply {
            observeNavigation(navigator)
            observeNavigation(cloudSyncWorkflow.uiEvents)
        }

        // The backup workflow's dialogs.
        mBinding.composeStepIndicator.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme { BackupScreen(mainViewModel) }
            }
        }

        // savedInstanceState is non-null after recreation, so the launch intent is not handled
        // twice; later intents arrive through onNewIntent.
        if (savedInstanceState == null) {
            // Pass any initial intent to the view model, only for the initial run.
            mainViewModel.handleIntent(intent)
        }

        val initEvents = appInitViewModel.eventFlow
        val rootedDeviceCollector = FlowCollector<Event> { event ->
            when (event) {
                Event.ShowRootedDeviceWarning -> {
                    // The threat is tracked without properties, then a warning dialog is shown
                    // that the OK button only dismisses.
                    segment.provider.client.track("MFA Security threat", null)
                    MaterialAlertDialogBuilder(this@MainActivity)
                        .setTitle(R.string.rooted_device_warning_title)
                        .setMessage(R.string.rooted_device_warning_message)
                        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .create()
                        .show()
                }
            }
        }
        // Collection runs only while the activity is started. It is cancelled at stop and begun
        // again at start, so the dialog is only built while the activity is started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                initEvents.collect(rootedDeviceCollector)
            }
        }

        val reviewEvents = mainViewModel.reviewManager.events
        val reviewCollector = FlowCollector<ReviewManager.Event> { event ->
            when (event) {
                ReviewManager.Event.RequestInAppReview -> {
                    val reviewContext = inAppReviewDialog.context
                    // The review context itself is used when applicationContext is null.
                    val context = reviewContext.applicationContext ?: reviewContext
                    val reviewFlowManager = ReviewManagerFactory.create(context)
                    try {
                        val request = reviewFlowManager.requestReviewFlow()
                        // The complete listener runs on the main thread for success and failure
                        // alike and passes the task to launchReview.
                        request.addOnCompleteListener(TaskExecutors.MAIN_THREAD) { task ->
                            inAppReviewDialog.launchReview(reviewFlowManager, task)
                        }
                        request.addOnFailureListener(TaskExecutors.MAIN_THREAD) { }
                    } catch (e: Exception) {
                        Logger2.logException("tagreview", e)
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                reviewEvents.collect(reviewCollector)
            }
        }
        val observer = cloudSyncBackupEventsObserver
        val model = mainViewModel
        // The backup collectors follow the lifecycle of observer.activity, which need not be this
        // activity.
        val activity = observer.activity
        val backupDelegate = model.cloudSyncBackupDelegate
        val backupState = backupDelegate.state
        // The delegate's state, event and outcome flows each get their own collector, and each
        // collector starts and stops with that activity.
        val stateCollector = BackupStateCollector<CloudSyncBackupWorkflow.BackupState>(observer, model, activity)
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                backupState.collect(stateCollector)
            }
        }
        val backupEvents = backupDelegate.event
        val eventCollector = BackupEventCollector<app.cloudsync.backup.BackupEvent>(observer, activity)
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                backupEvents.collect(eventCollector)
            }
        }
        val snackbarEffects = backupDelegate.outcome
        val effectCollector = SnackbarEffectCollector<CloudSyncBackupWorkflow.BackupResult>(observer, activity)
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                snackbarEffects.collect(effectCollector)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents that arrive while the activity exists also go to handleIntent, without the
        // first-run check.
        mainViewModel.handleIntent(intent)
    }

    override fun onStart() {
        super.onStart()

        // While the app is locked, the lock screen is launched and the DraviRio check is not run
        // on this start; a non-success unlock result finishes the activity.
        if (mainViewModel.appLock.lockState.value == AppLock.State.LOCKED) {
            Logger2.logVerbose("taglock", "app needs to be unlocked")
            activityResultLauncher.launchAppLock()
        } else {
            mainViewModel.draviRioCheckerDelegate.checkForDraviRio()
        }

        // Runs on every start, whether locked or not.
        mainViewModel.pushNotificationManager.cancelAllNotifications()

        mainViewModel.cloudSyncBackupDelegate.run {
            // Only a backup in Retry is started again; other states are left alone.
            if (state.value == CloudSyncBackupWorkflow.BackupState.Retry) {
                start()
            }
        }
    }

}
