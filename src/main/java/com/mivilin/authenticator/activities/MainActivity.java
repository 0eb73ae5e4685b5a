/*
 * Hosts the authenticator's main screen: a navigation drawer, a toolbar and one content fragment
 * chosen from pairing, paired, TOTP, authorize, action-result and settings states. changeFragment
 * only records the wanted fragment in currentFragment; refreshState, run after every resume and
 * every dialog dismissal, checks for updates and Play services, sends any stored PendingIntent,
 * applies a pending action result and then calls showFragment, which commits the swap. Authorize
 * requests arrive as intents whose extras hold "uiState" set to AUTHORIZE, either at creation or
 * through onNewIntent. An allow/deny intent can be held until completeAction forwards it to
 * AllowDenyBroadcastReceiver.
 */
package com.mivilin.authenticator.activities;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.dranenix.authenticator.R;
import com.dranenix.lpandroid.FragmentHostActivity;
import com.mivilin.authenticator.AppPrefs;
import com.mivilin.authenticator.app.LMIAuthenticatorApplication;
import com.mivilin.authenticator.bluetooth.BTServiceMaintainerIntervalReceiver;
import com.mivilin.authenticator.bluetooth.BluetoothPresenceHelper;
import com.mivilin.authenticator.crash.CrashHandler;
import com.mivilin.authenticator.dialog.DialogType;
import com.mivilin.authenticator.dialog.PremadeAlertDialogs;
import com.mivilin.authenticator.dialog.PremadeAlertDialogs.DialogParameters;
import com.mivilin.authenticator.fragments.ActionResult;
import com.mivilin.authenticator.fragments.AuthorizeFragment;
import com.mivilin.authenticator.fragments.BaseFragment;
import com.mivilin.authenticator.fragments.PairedFragment;
import com.mivilin.authenticator.fragments.PairingFragment2;
import com.mivilin.authenticator.fragments.TotpFragment;
import com.mivilin.authenticator.fragments.UserActionResultFragment;
import com.mivilin.authenticator.push.AllowDenyBroadcastReceiver;
import com.mivilin.authenticator.push.PushCallback;
import com.mivilin.authenticator.push.PushManager;
import com.mivilin.authenticator.totp.TotpManager;
import com.mivilin.authenticator.userdata.UserAccount;
import com.mivilin.authenticator.utils.AppVersion;
import com.mivilin.authenticator.utils.IntentUtils;
import com.mivilin.authenticator.utils.LogManager;
import com.mivilin.authenticator.utils.Logger;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class MainActivity
      extends FragmentHostActivity
      implements DialogInterface.OnDismissListener
{
   /**
    * Time of the previous showDebugInfo call; it is static so the tap count survives across
    * instances, because showDebugInfo is static and gets only a Context.
    */
   static long lastBackPressTime = 0;
   /**
    * Number of showDebugInfo calls in a row that each came less than 2.5 seconds after the
    * previous one; the debug dialog opens when it reaches 3.
    */
   static int tapCount = 0;
   private Toolbar toolbar;
   DrawerLayout drawerLayout;
   View drawerContent;
   private ActionBarDrawerToggle drawerToggle;
   private DrawerMenuAdapter drawerAdapter;
   private LocalBroadcastManager localBroadcastManager;
   private BroadcastReceiver stateChangeReceiver;
   /**
    * Bundle built by setPendingActionResult with a "uiState" key and optional result extras;
    * refreshState hands it to restoreUiState once and then clears it.
    */
   private Bundle pendingActionResult;
   /**
    * The fragment that showFragment will put in the container next; changeFragment sets it, and
    * getDefaultFragment returns it in preference to building a new default.
    */
   private BaseFragment currentFragment;
   /**
    * Intent with action ALLOW_ACTION kept by saveAllowDenyIntent until completeAction forwards it
    * and sets the field back to null.
    */
   private Intent allowDenyIntent;
   static Logger LOG = LogManager.getLogger("MainActivity");
   /**
    * Stays false on a fresh launch; it is carried across recreation under the key
    * "shouldShowUpdateRecommended" and decides whether showUpdateDialogs offers the optional
    * update.
    */
   boolean showUpdateRecommended;

   @Override
   protected int getFragmentContainerId()
   {
      return R.id.mainFragmentContainer;
   }

   @Override
   protected void setNavigationEnabled(boolean enable)
   {
      setDrawerEnabled(enable);
   }

   @Override
   protected android.support.v4.app.Fragment getDefaultFragment()
   {
      // Reuses the fragment already chosen by changeFragment so that a recreated container keeps
      // the current state instead of falling back to pairing or paired.
      return currentFragment == null ? createDefaultFragment() : currentFragment;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      if (LMIAuthenticatorApplication.useActionModeOverlay())
      {
         this.supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
      }

      // Installs the crash handler only on a fresh start, and only when the current default
      // handler is not already a CrashHandler, so that repeated launches do not wrap CrashHandler
      // inside CrashHandler; the previous handler is passed in to the new one.
      if (savedInstanceState == null)
      {
         Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
         if (!(handler instanceof CrashHandler))
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(handler));
      }

      // Restart the BT presence service
      if (BluetoothPresenceHelper.isBluetoothPresent(this))
      {
         BTServiceMaintainerIntervalReceiver.schedule2(getApplicationContext(), 500L);
      }

      setContentView(R.layout.activity_main);
      setupViews();

      // The state-change receiver is created here but is registered only in onStart and removed in
      // onStop, so it receives broadcasts only while the activity is visible.
      localBroadcastManager = LocalBroadcastManager.getInstance(this);
      stateChangeReceiver = new StateChangeReceiver(this);
      showUpdateRecommended = savedInstanceState != null && savedInstanceState.getBoolean("shouldShowUpdateRecommended", false);
      pendingActionResult = null;
      // An authorize intent goes straight to the authorize screen; any other intent may be kept as
      // an allow/deny intent and the default screen is chosen. In both cases the fragment is only
      // recorded here and is shown later, by refreshState from onPostResume.
      if (isAuthorizeIntent(getIntent()))
      {
         handleAuthorizeIntent(getIntent());
      }
      else
      {
         saveAllowDenyIntent(getIntent());
         changeFragment(UiState.CLEAR, null);
      }
   }

   private void setupViews()
   {
      drawerLayout = (DrawerLayout) findViewById(R.id.mainDrawerLayout);
      drawerContent = drawerLayout.findViewById(R.id.mainDrawerContent);
      toolbar = (Toolbar) findViewById(R.id.mainToolbar);
      setSupportActionBar(toolbar);
      getSupportActionBar().setTitle(R.string.app_name);

      drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
      drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.MainColor));

      // The toggle links the toolbar's hamburger icon to the drawer; it is also the drawer
      // listener, so its icon follows drawer open/close events.
      drawerToggle = new DrawerToggle(this, this, drawerLayout, toolbar, R.string.main_drawer_open,
            R.string.main_drawer_close);
      drawerToggle.setDrawerIndicatorEnabled(true);

      drawerLayout.setDrawerListener(drawerToggle);
      ListView listView = (ListView) findViewById(R.id.mainDrawerList);
      drawerAdapter = new DrawerMenuAdapter(this);
      listView.setAdapter(drawerAdapter);
      listView.setOnItemClickListener(new DrawerItemClickListener(this));

      TextView copyrightLabel = (TextView) findViewById(R.id.copyrightLabel);
      copyrightLabel.setClickable(true);
      copyrightLabel.setEnabled(true);
      copyrightLabel.setOnClickListener(new CopyrightClickListener(this));

      String deviceId = AppPrefs.getDeviceId();
      LOG.debug("Device ID: " + deviceId, LogManager.FLAG_VERBOSE);
   }

   /**
    * Maps a tapped drawer row to its action through the adapter's item enum; the unpair entry asks
    * for confirmation in a dialog, and UnpairListener handles the result.
    */
   private void handleDrawerItem(int position)
   {
      EDrawerMenuItems item = (EDrawerMenuItems) drawerAdapter.getItem(position);
      switch (item)
      {
         case UNPAIR_DEVICE:
            PremadeAlertDialogs.showDialog(DialogType.UNPAIR, getSupportFragmentManager(),
                  new UnpairListener(this));
            break;
         case SETTINGS:
            openSettings();
            break;
         case SEND_FEEDBACK:
            sendFeedback();
            break;
         case PRIVACY_POLICY:
            openPrivacyPolicy();
            break;
         case TERMS_OF_SERVICE:
            openTermsOfService();
            break;
         case ACKNOWLEDGEMENTS:
            PremadeAlertDialogs.showDialog(DialogType.ACKNOWLEDGEMENTS, getSupportFragmentManager());
            break;
         default:
            LOG.error("Unhandled EDrawerMenuItems element", LogManager.FLAG_FILE);
            break;
      }
   }

   private void openSettings()
   {
      changeFragment(UiState.SETTINGS, null);
   }

   /**
    * Checks first that some app can handle the intent, so that a device with no mail app gets the
    * "can't handle" dialog instead of the exception that startActivity would throw.
    */
   private void sendFeedback()
   {
      Intent intent = buildFeedbackIntent();
      if (IntentUtils.canHandle(intent, this))
      {
         startActivity(intent);
      }
      else
      {
         showCantHandleDialog();
      }
   }

   private void openTermsOfService()
   {
      Intent intent = buildTermsIntent();
      if (IntentUtils.canHandle(intent, this))
      {
         startActivity(intent);
      }
      else
      {
         showCantHandleDialog();
      }
   }

   private void openPrivacyPolicy()
   {
      Intent intent = buildPrivacyIntent();
      if (IntentUtils.canHandle(intent, this))
      {
         startActivity(intent);
      }
      else
      {
         showCantHandleDialog();
      }
   }

   private void showCantHandleDialog()
   {
      PremadeAlertDialogs.showDialog(
            DialogType.GENERAL,
            getSupportFragmentManager(),
            new GeneralErrorListener(this),
            new DialogParameters(
                  getString(R.string.alert_cant_handle_title),
                  getString(R.string.alert_cant_handle_message)
            )
      );
   }

   /**
    * A null bundle throws IllegalArgumentException; a bundle without "uiState" leaves the current
    * fragment unchanged, and otherwise the whole bundle is passed on as the fragment's arguments.
    */
   private void restoreUiState(Bundle bundle)
   {
      if (bundle == null)
      {
         throw new IllegalArgumentException("Invalid parameters");
      }
      UiState uiState = (UiState) bundle.getSerializable("uiState");
      if (uiState != null)
      {
         changeFragment(uiState, bundle);
      }
   }

   /**
    * Chooses the fragment for a state but does not display it: it only updates
    * this.currentFragment, and showFragment performs the transaction. The SCAN_QR, MANUAL_ENTRY
    * and SETTINGS states leave fragment null, so the screen shown before them stays in
    * currentFragment.
    */
   private void changeFragment(UiState uiState, Bundle arguments)
   {
      FragmentManager fm = getSupportFragmentManager();
      BaseFragment fragment = null;
      switch (uiState)
      {
         case PAIRING:
            // PAIRING shows the paired screen when the device is already paired, so it never
            // reopens the pairing flow over an existing pairing.
            boolean isPaired = AppPrefs.isPaired();
            if (isPaired)
            {
               fragment = new PairedFragment();
            }
            else
            {
               fragment = new PairingFragment2();
            }
            break;
         case PAIRED:
            PairedFragment pf = new PairedFragment();
            fragment = pf;
            if(LMIAuthenticatorApplication.getAppVariant() == 2) {
               ActionBar supportActionBar = getSupportActionBar();
               supportActionBar.setTitle(R.string.custom_actionbar_title_for_paired_state);
            }
            break;
         case TOTP:
            fragment = new TotpFragment();
            fragment.setArguments(arguments);
            break;
         case AUTHORIZE:
            fragment = new AuthorizeFragment();
            fragment.setArguments(arguments);
            break;
         case CLEAR:
            fragment = createDefaultFragment();
            // Returning to the default screen makes all drawer menu items enabled again.
            drawerAdapter.setItemsEnabled(true);
            break;
         case SCAN_QR:
            startScanQr();
            fragment = null;
            break;
         case MANUAL_ENTRY:
            startManualEntry();
            fragment = null;
            break;
         case ACTIONRESULT:
            fragment = new UserActionResultFragment();
            fragment.setArguments(arguments);
            break;
         case SETTINGS:
            startSettings();
            fragment = null;
            break;
         default:
            LOG.error("changeFragment: unhandled EUIStates element: " + uiState.toString(),
                  LogManager.FLAG_FILE);
            fragment = null;
            break;
      }

      if (fragment != null)
      {
         // Dismiss any shown dialog before switching to the authorize fragment
         if (fragment instanceof AuthorizeFragment)
         {
            PremadeAlertDialogs.dismissDialog(getSupportFragmentManager());
         }

         // Clear back stack
         for (int i = 0; i < fm.getBackStackEntryCount(); ++i)
         {
            fm.popBackStack();
         }
         
         // Only replace the fragment if it differs from the shown one
         BaseFragment currentFragment = getShownFragment() instanceof BaseFragment ? (BaseFragment)getShownFragment() : null;
         // An AuthorizeFragment is always replaced, even by another AuthorizeFragment, so a new
         // authorize request with new extras takes over; for the other classes, a fragment of the
         // same class as the one shown is discarded and currentFragment is left as it was.
         boolean shouldReplaceFragment = (currentFragment == null) ||           // or no current fragment
                                         (currentFragment instanceof AuthorizeFragment) ||            // or current fragment is an authorize fragment
                                         (!currentFragment.getClass().equals(fragment.getClass()));   // or the classes differ

         if (shouldReplaceFragment)
         {
            this.currentFragment = fragment;
         }
      }
   }

   private BaseFragment createDefaultFragment()
   {
      boolean hasAccounts = TotpManager.getInstance().hasAccounts();
      boolean isPaired = AppPrefs.isPaired();

      BaseFragment fragment;
      // The pairing screen is chosen only when there are no TOTP accounts and the device is not
      // paired; either one leads to the paired screen.
      if (!hasAccounts && !isPaired)
      {
         fragment = new PairingFragment2();
      }
      else
      {
         fragment = new PairedFragment();
      }

      // In app variant 2 the toolbar title changes when accounts exist; the action bar null check
      // lets this run before setSupportActionBar.
      if(hasAccounts && LMIAuthenticatorApplication.getAppVariant() == 2) {
         ActionBar actionBar = getSupportActionBar();
         if(actionBar != null) {
            actionBar.setTitle(R.string.custom_actionbar_title_for_paired_state);
         }
      }
      return fragment;
   }

   private void setDrawerEnabled(boolean enabled)
   {
      int newLockMode = (enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
      // The lock mode is read from drawerContent but set for every drawer, and the toggle
      // indicator is changed only when the mode actually changes.
      if (newLockMode != drawerLayout.getDrawerLockMode(drawerContent))
      {
         drawerLayout.setDrawerLockMode(newLockMode);
         drawerToggle.setDrawerIndicatorEnabled(enabled);
      }
   }

   @Override
   public void onBackPressed()
   {
      // Back first closes an open drawer. Then it leaves a result screen for the default screen,
      // sends the user to the home screen from an authorize prompt so the prompt stays underneath,
      // and lets PairedFragment consume back when it can. Only after those does it pop the back
      // stack or finish.
      if (drawerLayout.isDrawerOpen(GravityCompat.START))
      {
         drawerLayout.closeDrawer(GravityCompat.START);
      }
      else
      {
         Fragment fragment = getShownFragment();
         if (fragment instanceof UserActionResultFragment)
         {
            changeFragment(UiState.CLEAR, null);
         }
         else if (fragment instanceof AuthorizeFragment)
         {
            Intent homeScreenIntent = new Intent(Intent.ACTION_MAIN);
            homeScreenIntent.addCategory(Intent.CATEGORY_HOME);
            homeScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeScreenIntent);
         }
         else if (fragment instanceof PairedFragment
               && ((PairedFragment) fragment).canHandleBack())
         {
            ((PairedFragment) fragment).handleBack();
         }
         else
         {
            FragmentManager manager = getSupportFragmentManager();
            if (manager.getBackStackEntryCount() > 0)
            {
               manager.popBackStack();
            }
            else
            {
               super.onBackPressed();
            }
         }
      }
   }

   @Override
   protected void onSaveInstanceState(Bundle outState)
   {
      super.onSaveInstanceState(outState);
      outState.putBoolean("shouldShowUpdateRecommended", showUpdateRecommended);
   }

   @Override
   protected void onStart()
   {
      super.onStart();
      // The filter action must match what senders broadcast through LocalBroadcastManager; it is
      // registered here and unregistered in onStop, and each start registers it again.
      localBroadcastManager.registerReceiver(stateChangeReceiver, new IntentFilter(
            "com.mivilin.authenticator.ACTION_STATE_CHANGE"));

      // Logging is initialised and then switched off at every start.
      LogManager.init(this);
      LogManager.setLoggingEnabled(false);
   }

   @Override
   protected void onPostCreate(Bundle savedInstanceState)
   {
      super.onPostCreate(savedInstanceState);
      // Syncing after the state restore makes the drawer indicator match whether the drawer was
      // left open.
      drawerToggle.syncState();

      // The push registration is refreshed only on a fresh creation, not after a configuration
      // change.
      if (savedInstanceState == null)
      {
         PushManager.getInstance().refreshRegistration(null);
      }
   }

   @Override
   public void onPostResume()
   {
      super.onPostResume();
      // refreshState runs on every resume, and onDismiss runs it again after any dialog closes, so
      // the state is checked again whenever the user comes back to the activity.
      refreshState();

      int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);

      // When Play services are missing or out of date, the library's error dialog is shown with
      // request code 0; the GCM token update is tried only when the services are available.
      if (result != ConnectionResult.SUCCESS)
      {
         Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(this, result, 0, new PlayServicesErrorListener(this));
         if (dialog != null)
            dialog.show();
      }
      else
      {
         if (AppPrefs.needsGcmUpdate())
         {
            LOG.info("Starting GCM Token update.", LogManager.FLAG_FILE + LogManager.FLAG_VERBOSE);
            PushManager.getInstance().updateGcmToken(null);
         }
      }
   }

   private void saveAllowDenyIntent(Intent intent)
   {
      // Only an intent with extras and the action ALLOW_ACTION is stored, and it replaces any
      // earlier one; any other intent leaves allowDenyIntent unchanged.
      if (intent.getExtras() != null)
      {
         if ("android.intent.action.ALLOW_ACTION".equals(intent.getAction()))
            allowDenyIntent = intent;
      }
   }

   private boolean isAuthorizeIntent(Intent intent)
   {
      boolean result = false;
      Bundle bundle = intent.getExtras();
      if (bundle != null)
      {
         // The extra is read as an Object and compared to the enum constant, so a missing key
         // (null) or a value of any other type gives false.
         Object uiState = bundle.get("uiState");
         result = UiState.AUTHORIZE.equals(uiState);
      }

      return result;
   }

   @Override
   protected void onNewIntent(Intent intent)
   {
      super.onNewIntent(intent);

      if (isAuthorizeIntent(intent))
      {
         handleAuthorizeIntent(intent);
      }
      else
      {
         saveAllowDenyIntent(intent);
      }
   }

   private void handleAuthorizeIntent(Intent intent)
   {
      // The stored authorize intent is cleared before switching, so the same request is not
      // handled a second time.
      IntentUtils.clearAuthorizeIntent(this);
      changeFragment(UiState.AUTHORIZE, intent.getExtras());
   }

   /**
    * Order: update check, Play services check, stored PendingIntent, then the screen. A pending
    * superclass action comes first; otherwise an action-result screen left showing is replaced by
    * the default screen, and otherwise a stored action result is applied before the current
    * fragment is shown.
    */
   private void refreshState()
   {
      checkUpdates();
      checkPlayServices();
      dispatchPendingIntent();

      if (hasPendingAction())
      {
         runPendingAction();
      }
      else if (getShownFragment() instanceof UserActionResultFragment)
      {
         // The result screen is shown only once: after the next resume, or after a dialog closes,
         // it is replaced by the default screen.
         changeFragment(UiState.CLEAR, null);
      }
      else
      {
         if (pendingActionResult != null)
         {
            restoreUiState(pendingActionResult);
            pendingActionResult = null;
         }
         showFragment();
      }
   }

   /**
    * Does nothing when no fragment has been chosen. Otherwise it replaces the container contents
    * with tag "shownFragment" and then applies the new fragment's toolbar state and drawer
    * setting.
    */
   final void showFragment()
   {
      if (currentFragment != null)
      {
         FragmentManager fm = getSupportFragmentManager();
         FragmentTransaction fragmentTransaction = fm.beginTransaction();

         fragmentTransaction.replace(R.id.mainFragmentContainer, currentFragment, "shownFragment");

         // Add to the back stack only when leaving a back stack root fragment
         BaseFragment currentFragment = getShownFragment() instanceof BaseFragment ? (BaseFragment)getShownFragment() : null;
         if (fragmentTransaction.isAddToBackStackAllowed()
               && currentFragment != null && currentFragment.isBackStackRoot()
               && !this.currentFragment.isBackStackRoot())
         {
            fragmentTransaction.addToBackStack("root");
         }

         // After the state has been saved a normal commit throws IllegalStateException, so
         // commitAllowingStateLoss is used then and the change may be lost if the activity is
         // recreated.
         if (canCommitTransactions)
            fragmentTransaction.commit();
         else
         {
            LOG.debug("executePendingFragmentTransactions: commitAllowingStateLoss: fragment ["
                  + this.currentFragment + "]", LogManager.FLAG_FILE);
            fragmentTransaction.commitAllowingStateLoss();
         }

         // execute the transaction right away
         fm.executePendingTransactions();
   
         applyToolbarState(this.currentFragment.getToolbarState());
         setDrawerEnabled(this.currentFragment.isDrawerEnabled());
      }
   }

   private void dispatchPendingIntent()
   {
      PendingIntent intent = IntentUtils.getPendingIntent(this);
      if (intent != null)
      {
         try
         {
            // The PendingIntent is sent with result code 0 and a listener for its completion; a
            // cancelled intent is ignored, and the screen refresh carries on.
            intent.send(0, new PendingIntentResultListener(this), null);
         }
         catch (PendingIntent.CanceledException e)
         {
            // ignore
         }
      }
   }

   final void showUpdateDialogs()
   {
      // A required update always takes precedence; the recommended-update dialog appears only when
      // no update is required and showUpdateRecommended is set.
      if (AppPrefs.isUpdateRequired())
      {
         PremadeAlertDialogs.showDialog(DialogType.UPDATE_REQUIRED, getSupportFragmentManager(),
               new UpdateRequiredListener(MainActivity.this));
      }
      else if (showUpdateRecommended)
      {
         PremadeAlertDialogs.showDialog(DialogType.UPDATE_RECOMMENDED,
               getSupportFragmentManager(), new UpdateRecommendedCallback(MainActivity.this));
      }
   }

   private void checkUpdates()
   {
      int storedVersion = AppPrefs.getStoredVersion();
      int currentVersion = AppPrefs.getCurrentVersion();

      // After the app is upgraded, the update state is reset and the last-check time is set to 0,
      // which makes the next check below run at once.
      if (storedVersion < currentVersion)
      {
         AppPrefs.resetUpdateState();
         AppPrefs.setLastUpdateCheck(0L);
      }

      long now = System.currentTimeMillis();
      long lastCheckTime = AppPrefs.getLastUpdateCheck();
      // Math.abs also triggers a check when the stored time lies more than a day in the future.
      // For example, a check 3 hours ago gives 3 h < 24 h, so the stored dialogs are shown; one 25
      // hours ago starts a new registerAccount call.
      long timeIntervalBetween2ChecksInMs = Math.abs(now - lastCheckTime);

      long updateFrequencyInMs = DateUtils.DAY_IN_MILLIS;
      if (timeIntervalBetween2ChecksInMs > updateFrequencyInMs)
      {
         PushCallback callback = new PushCallback();
         PushManager.getInstance().registerAccount(AppVersion.getVersion(this), callback,
               new PushTokenCallback(this, callback));
      }
      else
      {
         showUpdateDialogs();
      }
   }

   @Override
   protected void onStop()
   {
      localBroadcastManager.unregisterReceiver(stateChangeReceiver);
      super.onStop();
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig)
   {
      super.onConfigurationChanged(newConfig);
      drawerToggle.onConfigurationChanged(newConfig);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {
      if (drawerToggle.onOptionsItemSelected(item))
      {
         return true;
      }

      return super.onOptionsItemSelected(item);
   }

   private boolean checkPlayServices()
   {
      // Unlike onPostResume, this check finishes the activity when the error cannot be fixed by
      // the user; a recoverable error shows a dialog with request code 9000, and both cases return
      // false.
      int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
      if (resultCode != ConnectionResult.SUCCESS)
      {
         if (GooglePlayServicesUtil.isUserRecoverableError(resultCode))
         {
            GooglePlayServicesUtil.getErrorDialog(resultCode, this, 9000).show();
         }
         else
         {
            finish();
         }
         return false;
      }
      return true;
   }

   private Intent buildFeedbackIntent()
   {
      String[] recipients = new String[] { getString(R.string.about_feedback_email_to) };
      String subject = MessageFormat.format(getString(R.string.about_feedback_email_subject),
            AppVersion.getVersion(this));

      // The unpaired template gets device model and SDK level; otherwise the body also names the
      // first account's email and display name.
      String body;

      List<Long> accountIds = TotpManager.getInstance().getAccountIds(true, true);
      if (accountIds.isEmpty())
      {
         body = MessageFormat.format(getString(R.string.about_feedback_email_unpaired_body),
               getDeviceModel(), Build.VERSION.SDK_INT);
      }
      else
      {
         UserAccount account = UserAccount.getAccount(accountIds.get(0));
         body = MessageFormat.format(getString(R.string.about_feedback_email_body),
               account.getEmail(), account.getDisplayName(), getDeviceModel(), Build.VERSION.SDK_INT);
      }

      Intent desiredIntent = new Intent(Intent.ACTION_SENDTO);
      desiredIntent.setType("text/plain");
      // ACTION_SENDTO with a "mailto:" data URI limits the choice to email apps.
      desiredIntent.setData(Uri.parse("mailto:"));
      desiredIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
      desiredIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
      desiredIntent.putExtra(Intent.EXTRA_TEXT, body);
      try
      {
         // To ensure the log files get saved to disk for use below.
         LOG.info("Placeholder to force logging.", LogManager.FLAG_DEFAULT);
         File logFile = new File(LogManager.getLogFilePath());
         if (logFile.exists())
         {
            desiredIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(logFile));
         }
      }
      catch (Exception ex)
      {
         LOG.error("Can't attach log file: " + ex.toString(),
               LogManager.FLAG_DEFAULT);
      }

      return desiredIntent;
   }

   private Intent buildTermsIntent()
   {
      return new Intent(Intent.ACTION_VIEW,
            Uri.parse(LMIAuthenticatorApplication.getInstance().getString(R.string.terms_of_service_url)));
   }

   private Intent buildPrivacyIntent()
   {
      return new Intent(Intent.ACTION_VIEW,
            Uri.parse(LMIAuthenticatorApplication.getInstance().getString(R.string.privacy_policy_url)));
   }

   private String getDeviceModel()
   {
      // For example, manufacturer "Acme" and model "X1" give "Acme X1".
      return String.format("%s %s", Build.MANUFACTURER, Build.MODEL);
   }

   /**
    * Returns null when no accounts exist; otherwise the display name of the first id returned by
    * getAccountIds(false, true).
    */
   public static String getFirstAccountName()
   {
      ArrayList<Long> accountIds = TotpManager.getInstance().getAccountIds(false, true);
      if (accountIds.size() > 0)
      {
         UserAccount account = UserAccount.getAccount(accountIds.get(0));
         return account.getDisplayName();
      }
      else
      {
         return null;
      }
   }

   /**
    * Registered as the dismiss listener of dialogs, so closing any of them runs refreshState and
    * can apply a state that changed while the dialog was open.
    */
   @Override
   public void onDismiss(DialogInterface dialog)
   {
      refreshState();
   }

   /**
    * Opens the debug dialog on the third call in a row, each coming less than 2.5 seconds after
    * the previous one. For calls at 0 s, 1 s and 2 s, tapCount goes 1, 2, 3 and the dialog opens,
    * with the count reset to 0; a gap of 2.5 s or more starts counting again from 1.
    */
   public static void showDebugInfo(Context c)
   {
      long currentTime = System.currentTimeMillis();
      if (lastBackPressTime >= currentTime - 2500L)
      {
         ++tapCount;
         if (tapCount >= 3)
         {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(c);
            dialogBuilder.setTitle("Debug Info & Settings");

            // Set version info
            String msg = "";
            LMIAuthenticatorApplication app = LMIAuthenticatorApplication.getInstance();
            try
            {
               // A failure here leaves out only the version line; the variant and the
               // login-service URL field are still shown.
               String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
               msg += "Version: " + version + " RELEASE\n";
            }
            catch (Exception ex)
            {
               // Version info will not be shown if the version name cannot be retrieved
            }
            msg += "Variant: " + c.getResources().getString(R.string.app_variant) + "\n";
            msg += "Login service URL:";

            dialogBuilder.setMessage(msg);

            LinearLayout layout = new LinearLayout(dialogBuilder.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(layoutParams);

            final int PADD = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, c
                  .getResources().getDisplayMetrics());
            layout.setPadding(PADD, 0, PADD, 0);

            // URL input
            final EditText input = new EditText(dialogBuilder.getContext());
            input.setText(AppPrefs.getLoginServiceUrl());
            input.setLayoutParams(layoutParams);
            input.setLines(1);
            input.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
            // The login service URL field is shown but disabled.
            input.setEnabled(false);
            layout.addView(input);

            // BT mode spinner
            final Spinner spinner;
            // The Bluetooth mode spinner appears only in app variant 1. Its rows are in the same
            // order as btModes, so position i selects mode btModes[i].
            if (LMIAuthenticatorApplication.getAppVariant() == 1)
            {
               final int[] btModes = new int[] { 0, 1, 2 };
               final int[] btModeNamesID = new int[] { R.string.bt_mode_original,
                     R.string.bt_mode_ibeacon_transmitter, R.string.bt_mode_ibeacon_receiver };
               final String[] btModeNames = new String[btModeNamesID.length];
               int position = -1;
               int currentValue = AppPrefs.getBluetoothMode();
               for (int i = 0; i < btModeNamesID.length; ++i)
               {
                  btModeNames[i] = LMIAuthenticatorApplication.getInstance().getString(btModeNamesID[i])
                        .toString();
                  if (btModes[i] == currentValue)
                  {
                     position = i;
                  }
               }

               spinner = new Spinner(dialogBuilder.getContext());
               ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                     dialogBuilder.getContext(), android.R.layout.simple_spinner_dropdown_item,
                     btModeNames);
               spinner.setAdapter(spinnerArrayAdapter);
               spinner.setOnItemSelectedListener(new SpinnerItemListener(btModes));
               // When the stored mode matches none of the listed values, position stays -1 and the
               // spinner keeps its default first row.
               if (position >= 0)
               {
                  spinner.setSelection(position);
               }
               layout.addView(spinner);
            }
            else
            {
               spinner = null;
            }

            dialogBuilder.setView(layout);

            // set buttons and show dialog
            dialogBuilder.setPositiveButton(c.getString(R.string.dialog_ok), new DebugOkListener(
                  input));
            dialogBuilder.setNegativeButton(c.getString(R.string.dialog_cancel),
                  new DebugCancelListener());

            dialogBuilder.create().show();

            tapCount = 0;
         }
      }
      else
      {
         tapCount = 1;
      }
      lastBackPressTime = currentTime;
   }

   /**
    * Only stores the result; it shows on the next refreshState. Success in variant 2 shows a toast
    * and goes back to the default screen, success in other variants stores the result screen with
    * the pairing-success result and the account name, and failure stores the default screen.
    */
   public void setPendingActionResult(boolean success, String accountToDisplay)
   {
      Bundle bundle = new Bundle();
      if (success)
      {
         // In this app variant show only a toast message notification, no message screen
         if( LMIAuthenticatorApplication.getAppVariant() == 2) {
            Toast.makeText(this, getString(R.string.user_action_result_paired_top_toast), Toast.LENGTH_LONG).show();
            bundle.putSerializable("uiState", UiState.CLEAR);
         }
         else
         {
            bundle.putSerializable("uiState", UiState.ACTIONRESULT);
            bundle.putSerializable("actionResult", ActionResult.ACCOUNT_PAIRING_SUCCESS);
            bundle.putString("accountToDisplay", accountToDisplay);
         }
      }
      else
      {
         bundle.putSerializable("uiState", UiState.CLEAR);
      }
      pendingActionResult = bundle;
   }

   /**
    * When an allow/deny intent was stored, it is sent as an explicit broadcast to
    * AllowDenyBroadcastReceiver and then cleared so that it is sent only once. The screen is set
    * back to the default and the app-settings intent is started; without a stored intent the
    * superclass handles completion.
    */
   @Override
   public void completeAction()
   {
      if (allowDenyIntent != null)
      {
         allowDenyIntent.setComponent(new ComponentName(getApplicationContext(), AllowDenyBroadcastReceiver.class));
         sendBroadcast(allowDenyIntent);
         allowDenyIntent = null;
         changeFragment(UiState.CLEAR, null);
         startActivity(IntentUtils.getAppSettingsIntent());
      }
      else
         super.completeAction();
   }

}
