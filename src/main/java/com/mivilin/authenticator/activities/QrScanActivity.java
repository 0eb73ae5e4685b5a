/*
 * Hosts the QR scanning fragment and turns a scanned code into a stored account. onQrScanned shows
 * a progress dialog. It registers with PushManager first when no push token is stored, and
 * otherwise imports the code straight away through importScannedCode. Importing parses the scan
 * into LmiTotpCredentials. Credentials that report themselves valid go to a push pairing request
 * with a pairing callback. The rest are added to TotpManager, and the activity finishes with the
 * account name. Parse failures are routed by exception type to handleScanError, which logs them
 * and shows an error dialog.
 */
package com.mivilin.authenticator.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;

import com.google.zxing.Result;
import com.dranenix.authenticator.R;
import com.dranenix.lpandroid.BaseActivity;
import com.mivilin.authenticator.AppPrefs;
import com.mivilin.authenticator.crash.CrashHandler;
import com.mivilin.authenticator.logging.LogManager;
import com.mivilin.authenticator.logging.Logger;
import com.mivilin.authenticator.dialog.DialogType;
import com.mivilin.authenticator.dialog.PremadeAlertDialogs;
import com.mivilin.authenticator.dialog.PremadeAlertDialogs.DialogParameters;
import com.mivilin.authenticator.fragments.PairingFragment;
import com.mivilin.authenticator.fragments.QrScanCallback;
import com.mivilin.authenticator.gui.ProgressDialogs;
import com.mivilin.authenticator.push.PushManager;
import com.mivilin.authenticator.totp.LmiTotpException;
import com.mivilin.authenticator.totp.TotpManager;
import com.mivilin.authenticator.userdata.LmiTotpCredentials;
import com.mivilin.authenticator.userdata.LmiTotpCredentials.LMIQRVersionNotSupportedException;
import com.mivilin.authenticator.userdata.LmiTotpCredentials.MalformedTotpDataException;
import com.mivilin.authenticator.userdata.LmiTotpCredentials.NotLMIQRCodeException;

/**
 * a small helper activity to host QR capture fragment.
 */
public class QrScanActivity extends BaseActivity implements QrScanCallback
{
	/**
	 * Holds the return value of the last PushManager.pair call.
	 */
	boolean pushRequested;
	static Logger logger = LogManager.getLogger( "QrScanActivity" );

	@Override
	protected int getContainerId() {
		return R.id.scanQrFragmentContainer;
	}

	@Override
	protected void setHomeEnabled(boolean enabled)
	{
	}

	@Override
	protected Fragment createFragment()
	{
		return new PairingFragment();
	}

	@Override
	public void onQrScanned( Result decodedTokenObject ) {
		// Shown before any branch; each path below either dismisses it or passes it on to a
		// callback.
		ProgressDialog dialog = ProgressDialogs.create(this);
		dialog.setMessage( getString(R.string.pairing_inprogress) );
		dialog.show();

		if( TextUtils.isEmpty(AppPrefs.getPushToken())){
			// no push token stored yet, so register before importing the code
			PushManager.getInstance().register( new PairingCallback( this, dialog, decodedTokenObject ) );
		}else{
			importScannedCode( dialog, decodedTokenObject );
		}
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);

		// Only a fresh start installs the crash handler. The instanceof check keeps a CrashHandler
		// from being wrapped around another one, and the handler being replaced is passed to the
		// new one.
		if (savedInstanceState == null) {
			Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
			if (!(currentHandler instanceof CrashHandler)) {
				Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(currentHandler));
			}
		}

		setContentView( R.layout.activity_qr_scan );
		Toolbar toolbar = (Toolbar) findViewById(R.id.captureToolBar);
		setSupportActionBar(toolbar);

		Intent intent = getIntent();
		// Rewrites the action on the activity's own intent, so later getIntent() calls return the
		// ZXing scan action instead of whatever started the activity.
		intent.setAction( "com.google.zxing.client.android.SCAN" );
		setIntent( intent );
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		// A pending action runs first. Otherwise a PairingFragment is added only when the
		// container is empty, so resuming does not replace a fragment already shown.
		if (hasPendingAction())
			runPendingAction();
		else
		//by default if no fragment is hosted just show QR scanner.
		if (getCurrentFragment()==null)
            replaceFragment(new PairingFragment(), true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		switch( keyCode ){
			// Camera and focus keys are reported as handled, so super never receives them; every
			// other key falls through to default handling.
			case KeyEvent.KEYCODE_CAMERA:
			case KeyEvent.KEYCODE_FOCUS:
				handled = true;
				break;

			default:
				handled = super.onKeyDown(keyCode, event);
				break;
		}
		return handled;
	}

	@Override
	public boolean onCreateOptionsMenu( Menu menu ) {
		// Returns true without adding any items, so the options menu stays empty.
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu( Menu menu ) {
		return true;
	}

	private void importScannedCode( ProgressDialog dialog, Result decodedTokenObject )
	{
		try
		{
			// The scanned text comes from decodedTokenObject.a(). Any LmiTotpException the
			// constructor throws lands in the catch below, which dismisses the dialog before
			// reporting the error.
			LmiTotpCredentials credentials = new LmiTotpCredentials(
					decodedTokenObject.a() );
			// Valid credentials keep the dialog open and hand it to the pairing callback along
			// with the credentials.
			if ( credentials.isValid() )
			{
				CredentialsPairingCallback callback = new CredentialsPairingCallback(
						this, dialog, credentials );
				pushRequested = PushManager.getInstance().pair( credentials.getRequestToken(),
						callback, false );
			} else
			{
				// The other branch stores the account directly. On success the account name goes
				// back to the caller as the accountToDisplay extra with RESULT_OK. When addAccount
				// returns false, an import-failed dialog is shown and the activity stays open.
				dialog.dismiss();
				if ( TotpManager.getInstance().addAccount( credentials ) )
				{
					Intent data = new Intent();
					data.putExtra( "accountToDisplay", credentials.getAccountName() );
					setResult( Activity.RESULT_OK, data );
					finish();
				} else
					PremadeAlertDialogs.showDialog( DialogType.GENERAL, getSupportFragmentManager(), new ImportFailedCallback( this ), new DialogParameters( getString( R.string.pairing_title_error ), getString( R.string.qr_scan_import_failed ) ) );
			}
		} catch ( LmiTotpException e )
		{
			dialog.dismiss();
			handleScanError( e );
		}
	}

	private void notifyPairingProgress( long bytesSeen )
	{
		// Progress is forwarded only while a PairingFragment is current; with any other fragment
		// it is dropped.
		if( getCurrentFragment() instanceof PairingFragment ){
			((PairingFragment) getCurrentFragment()).updatePairingProgress( bytesSeen);
		}
	}

	private void handleScanError( LmiTotpException e )
	{
        String msg;
        DialogParameters params;
		// Malformed data and non-LMI codes share one dialog and callback, and differ only in the
		// line that is logged.
		if ( e instanceof MalformedTotpDataException
				|| e instanceof NotLMIQRCodeException ) {
            if (e instanceof MalformedTotpDataException) {
                logger.log("Failed to decode scanned QR code: " + e.getMessage(), LogManager.LEVEL_ERROR );
            } else if ( e instanceof NotLMIQRCodeException) {
                logger.log( "QR code doesn't seem to be from LMI: " + e.getMessage(), LogManager.LEVEL_ERROR );
            }
            params = new DialogParameters(
					getString( R.string.qr_scan_invalid ),
					getString( R.string.pairing_body_failed ) );
            PremadeAlertDialogs.showDialog(
                    DialogType.GENERAL,
                    getSupportFragmentManager(),
                    new MalformedCodeCallback( this ),
                    params );
        } else if( e instanceof LMIQRVersionNotSupportedException ) {
            logger.log( "Invalid QR code version: " + e.getMessage(), LogManager.LEVEL_ERROR );
            msg = getString( R.string.qr_scan_unsupportedversion_text );
            params = new DialogParameters(
                    getString( R.string.qr_scan_invalid ),
                    msg );
            PremadeAlertDialogs.showDialog(
                    DialogType.GENERAL,
                    getSupportFragmentManager(),
                    new UnsupportedVersionCallback( this ),
                    params );
        } else {
            logger.log( "Unknown error while decoding QR code: " + e.getMessage(), LogManager.LEVEL_ERROR );
            msg = getString( R.string.qr_scan_unknown );
            params = new DialogParameters(
                    getString( R.string.qr_scan_invalid ),
                    msg );
            PremadeAlertDialogs.showDialog(
                    DialogType.GENERAL,
                    getSupportFragmentManager(),
                    new UnknownErrorCallback( this ),
                    params );
        }
	}
}
