/*
 * Hilt injection base for the import-accounts fragment. It lazily builds one
 * FragmentComponentManager and wraps the fragment's context and layout inflater so that callers
 * and inflated views get the component wrapper. It injects the concrete fragment once on attach,
 * and both onAttach overloads share the injected flag. Once componentContext is set, it ties the
 * fragment to one activity. View models come from the Hilt fragment factory layered over the
 * default one.
 */
package app.importaccounts.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import com.dranenix.authenticator.ui.importaccounts.ImportAccountsFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ImportAccountsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
	public volatile FragmentComponentManager componentManager;
	public ContextWrapper componentContext;
	public final Object componentLock = new Object();
	public boolean injected = false;
	public boolean disableGetContextFix;

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);

		ContextWrapper contextWrapper = this.componentContext;
		boolean sameActivity = true;
		// A wrapper built for an earlier activity makes a reattach to a different activity fail
		// the state check below with an exception.
		if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
			sameActivity = false;
		}
		Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initComponentContext();
		// Injection runs at most once per instance; the flag makes a second attach, through either
		// overload, skip it.
		if (!this.injected) {
			this.injected = true;
			((ImportAccountsFragmentInjector) generatedComponent()).injectImportAccounts((ImportAccountsFragment)this);
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);

		initComponentContext();
		if (!this.injected) {
			this.injected = true;
			((ImportAccountsFragmentInjector) generatedComponent()).injectImportAccounts((ImportAccountsFragment)this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);

		// Inflated views receive the component wrapper as their context instead of the bare host
		// context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public final void initComponentContext() {
		// Built only once; later calls keep the first wrapper and flag even if the base context
		// changes.
		if (this.componentContext == null) {
			this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile field lets the unsynchronized check see a fully
		// built manager, and the lock keeps two threads from creating two managers.
		if (this.componentManager == null) {
			Object object = this.componentLock;
			synchronized (object) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}

		return this.componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Context getContext() {
		// With no base context this returns null, unless the fix flag is set. The flag can only
		// become true inside initComponentContext, so in that case the wrapper built earlier is
		// returned.
		if (super.getContext() == null && !this.disableGetContextFix) {
			return null;
		}
		initComponentContext();
		return this.componentContext;
	}

	public ImportAccountsFragmentBase() {}

	public ImportAccountsFragmentBase(int contentLayoutId) {
		super(contentLayoutId);
	}
}
