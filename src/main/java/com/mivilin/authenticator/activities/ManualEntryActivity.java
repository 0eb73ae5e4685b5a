/*
 * Hosts a ManualEntryFragment in the generic layout under a toolbar with an up button. onCreate
 * only builds the layout and toolbar. The fragment is created in onPostResume, and only when no
 * pending action runs and nothing is hosted yet. That same instance is cached and returned by
 * createFragment. The up button and the back key both leave with RESULT_OK.
 */
package com.mivilin.authenticator.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.dranenix.authenticator.R;
import com.dranenix.lpandroid.BaseActivity;
import com.mivilin.authenticator.fragments.ManualEntryFragment;

public class ManualEntryActivity extends BaseActivity {

	private ManualEntryFragment fragment;

	@Override
	protected int getContainerId() {
		return R.id.content;
	}

	@Override
	protected void setHomeEnabled(boolean enabled)
	{
	}

	@Override
	protected Fragment createFragment()
	{
		// Returns the cached instance, which stays null until showFragment has run once.
		return fragment;
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generic);

        Toolbar toolbar = (Toolbar) findViewById(R.id.mainToolbar);

        setSupportActionBar(toolbar);

        // setup dynamic toolbar.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);

        }
	}

	private void showFragment()
	{
		if (fragment==null)
			fragment = new ManualEntryFragment();

		getSupportFragmentManager().beginTransaction().replace(R.id.content,fragment).commit();
	}

	@Override
	public void onPostResume() {
		super.onPostResume();
		// A pending action takes priority. The fragment is attached only while the container is
		// still empty, so a resume does not replace what is already shown.
		if (hasPendingAction())
			runPendingAction();
		else if (getCurrentFragment()==null)
			showFragment();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId())
		{
			case android.R.id.home:
				FragmentManager fm = getSupportFragmentManager();
				// Up first unwinds fragment back stack entries one at a time. Only with an empty
				// stack does it close the activity with RESULT_OK.
				if (fm.getBackStackEntryCount()>0)
					fm.popBackStack();
				else
				{
					setResult(Activity.RESULT_OK);
					finish();
				}
				return true;
			default:return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event ) {
		// Back sets RESULT_OK before default handling, so it reports the same result as the up
		// button.
		if (KeyEvent.KEYCODE_BACK==keyCode)
			setResult( Activity.RESULT_OK );
		return super.onKeyDown( keyCode, event );
	}
}
