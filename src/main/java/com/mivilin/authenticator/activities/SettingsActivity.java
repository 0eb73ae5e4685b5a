/*
 * Shows the security settings screen and manages the PIN and fingerprint lock options. onCreate
 * builds the toolbar and a LockScreen. onPostResume registers for preference changes, which
 * onPause removes again, then either runs a pending action or shows the settings fragment.
 * configureScreen and configureLockPreferences decide which lock preferences stay on a screen and
 * how they are checked, based on what the LockScreen reports. The pinSetupPending and
 * fingerprintSetupPending flags mark a setup in progress: the back key cancels it and returns to
 * settings, onNavigateBack turns the matching preference off, and onStop clears both.
 */
package com.mivilin.authenticator.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.dranenix.authenticator.R;
import com.dranenix.lpandroid.BaseActivity;
import com.dranenix.lpandroid.EventDispatcher;
import com.dranenix.lpandroid.prefs.LPCheckBoxPreference;
import com.mivilin.authenticator.AppPrefs;
import com.mivilin.authenticator.lockscreen.LockScreen;
import com.mivilin.authenticator.lockscreen.LockScreenFactory;

public class SettingsActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
	boolean pendingFlag;
	boolean fingerprintSetupPending;
	boolean pinSetupPending;

	LockScreen lockScreen;
	boolean preferencesChanged;

	@Override
	protected int getContainerId() {
		return R.id.content;
	}

	@Override
	protected void setHomeEnabled(boolean enabled) {

	}

	@Override
	protected Fragment createFragment() {
		return createSettingsFragment( R.string.menu_title_settings, R.xml.preferences_security, false );
	}

	@SuppressWarnings( "deprecation" )
	@Override
	public void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );

		setContentView( R.layout.activity_generic );

		Toolbar toolbar = (Toolbar) findViewById( R.id.mainToolbar );
		setSupportActionBar( toolbar );

		// setup dynamic toolbar.
		final ActionBar actionBar = getSupportActionBar();
		if ( actionBar != null ) {
			actionBar.setHomeButtonEnabled( true );
			actionBar.setDisplayHomeAsUpEnabled( true );
		}

		// May be null; each use below checks for that before touching it.
		lockScreen = createLockScreen();

	}

	final void showSettingsFragment()
	{
		Fragment fragment = createSettingsFragment( R.string.menu_title_settings, R.xml.preferences_security, false );
		replaceFragment(fragment, true);
	}

	@Override
	public void onPostResume() {
		super.onPostResume();
		// preferencesChanged is reset on every resume. The listener registered here is paired with
		// the unregister in onPause, so no change events arrive while paused.
		preferencesChanged = false;
		AppPrefs.registerChangeListener( (SharedPreferences.OnSharedPreferenceChangeListener) this );
		if ( hasPendingAction() )
			runPendingAction();
		else if ( getCurrentFragment() == null )
			showSettingsFragment();
	}

	@Override
	protected void onPause()
	{
		AppPrefs.unregisterChangeListener( this );
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		// Pending setup does not outlive the activity leaving the screen, so a later back press or
		// navigation will not cancel or roll back anything.
		pinSetupPending = false;
		fingerprintSetupPending = false;
		super.onStop();
	}

	SettingsActivity getActivity() {
		return this;
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item ) {
		switch ( item.getItemId() ) {
			case android.R.id.home:
				FragmentManager fm = getSupportFragmentManager();
				// Up pops one back stack entry if there is one; only with an empty stack does it
				// finish with RESULT_OK.
				if ( fm.getBackStackEntryCount() > 0 )
					fm.popBackStack();
				else {
					setResult( Activity.RESULT_OK );
					finish();
				}
				return true;
			default:

				return super.onOptionsItemSelected( item );
		}
	}

	public SettingsFragment createSettingsFragment( int titleId, int preferenceLayoutId, boolean divider) {
		SettingsFragment settingsFragment = new SettingsFragment();

		Bundle arguments = new Bundle();

		arguments.putInt( "titleResId", titleId);
		arguments.putBoolean( "useInsetDivider", divider);

		// The bundle, including title and divider, is attached only when a layout id is given;
		// with 0 the fragment receives no arguments at all.
		if (preferenceLayoutId != 0)
		{
			arguments.putInt( "layoutResId", preferenceLayoutId );
			settingsFragment.setArguments( arguments );

		}

		return settingsFragment;
	}

	@Override
	public void onSharedPreferenceChanged( SharedPreferences sharedPreferences, String key )
	{
		// Fires the same event for any key; the changed key and its value are not passed on.
		EventDispatcher.dispatch( "preferences_changed" );
	}

	void configureScreen( int res, PreferenceScreen screen )
	{
		// Security screens get their own step first, then every screen goes through the common
		// configuration.
		if ( res == R.xml.preferences_security )
			configureSecurityPrefs( screen );
		configurePreferences( screen );
	}

	void configureSecurityPrefs( PreferenceScreen screen )
	{

	}

	void configurePreferences( PreferenceScreen screen )
	{
		if ( screen !=null ) {
			configureBase(screen);
			configureLockPreferences(screen);

		}
	}

	@SuppressWarnings( "deprecation" )
	private void configureBase(PreferenceScreen screen) {

	}

	@SuppressWarnings( "deprecation" )
	protected void configureLockPreferences( PreferenceScreen screen )
	{
		configureBase(screen);

		boolean fingerprintAvailable = false;
		boolean deviceHasLockscreen = false;
		if ( lockScreen != null ) {
			fingerprintAvailable = lockScreen.isFingerprintAvailable();

			deviceHasLockscreen = lockScreen.hasDeviceLock();
		}

		LPCheckBoxPreference fingerprintEnabledPref = (LPCheckBoxPreference) screen.findPreference( "lock_fingerprint_enabled" );
		if ( fingerprintEnabledPref != null )
		{
			// The fingerprint option is unchecked and then removed whenever fingerprint is
			// unavailable, or when the lock screen or its fingerprint helper is missing.
			if ( !fingerprintAvailable || lockScreen == null || lockScreen.getFingerprintHelper() == null )
			{
				fingerprintEnabledPref.setChecked( false );
				screen.removePreference( fingerprintEnabledPref );
			} else
			{
				// The current checked state is kept only when the PIN lock is enabled and either
				// the device has a lock or preferences changed. For example, a device lock with
				// the PIN disabled leaves it unchecked.
				if ( ( deviceHasLockscreen || preferencesChanged ) && lockScreen.getPinLock().isEnabled() )
				{
				} else
					fingerprintEnabledPref.setChecked( false );
				fingerprintEnabledPref.setOnPreferenceChangeListener( new FingerprintChangeListener(this, deviceHasLockscreen) );
			}
		}

		LPCheckBoxPreference pinEnabledPref = (LPCheckBoxPreference) screen.findPreference( "lock_pin_enabled" );
		if ( pinEnabledPref != null )
		{
			if ( lockScreen == null)
			{
				pinEnabledPref.setChecked( false );
				screen.removePreference( pinEnabledPref );
			} else
			{
				// The PIN checkbox mirrors the PIN lock's own enabled state each time the screen
				// is configured.
				pinEnabledPref.setChecked( lockScreen.getPinLock().isEnabled() );
				pinEnabledPref.setOnPreferenceChangeListener( new PinChangeListener(this) );
			}
		}

	}

	@Override
	public void onNavigateBack()
	{
		// Only one setup is rolled back, and the fingerprint flag is checked before the PIN flag.
		// A cancelled PIN setup also resets the PIN lock when one exists.
		if ( fingerprintSetupPending )
		{
			AppPrefs.setFingerprintEnabled( false );
			fingerprintSetupPending = false;
		} else if ( pinSetupPending )
		{
			AppPrefs.setPinEnabled( false );
			pinSetupPending = false;
			if ( lockScreen != null )
			{
				lockScreen.getPinLock().reset();
			}
		}
		super.onNavigateBack();
	}

	private void showLockScreen(boolean isFingerprintEnabled)
	{
		// The factory fragment reports back through a LockScreenResultCallback bound to this
		// activity.
		LockScreenFactory factory = LockScreenFactory.newInstance( isFingerprintEnabled );
		factory.setResultCallback( new LockScreenResultCallback(this) );
		replaceFragment( factory, false );
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		if ( KeyEvent.KEYCODE_BACK == keyCode )
		{
			// Back during a pending setup clears the flag and returns to the settings screen,
			// consuming the key. Only when nothing is pending is RESULT_OK set and default
			// handling run.
			if ( fingerprintSetupPending )
			{
				fingerprintSetupPending = false;
				showSettingsFragment();
				return true;
			} else if ( pinSetupPending )
			{
				pinSetupPending = false;
				showSettingsFragment();
				return true;
			}
			setResult( Activity.RESULT_OK );
		}
		return super.onKeyDown( keyCode, event );

	}
}
