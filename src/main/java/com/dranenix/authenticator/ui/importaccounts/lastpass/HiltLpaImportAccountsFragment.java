/*
 * Abstract Fragment base that gives LpaImportAccountsFragment its Hilt component and injects it
 * when it attaches. Either onAttach overload first sets up componentContext once. It then casts
 * the lazily built component to LpaImportAccountsFragmentInjector and injects the fragment, and
 * the injected flag keeps that to a single time. getContext, the layout inflater and the default
 * ViewModel factory all go through the same component manager. The subclass must be
 * LpaImportAccountsFragment, or the casts in onAttach throw ClassCastException.
 */
package com.dranenix.authenticator.ui.importaccounts.lastpass;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltLpaImportAccountsFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Built lazily in generatedComponent. It is volatile so the unlocked read in the double-checked
   * lock there sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean disableGetContext;

  /**
   * Set before injecting and never cleared, so even if both onAttach overloads run, this fragment
   * instance is injected at most once.
   */
  public boolean injected = false;

  /**
   * Created once by initComponentContext and then kept; onAttach(Activity) checks later attaches
   * against the activity behind it.
   */
  public ContextWrapper componentContext;

  public HiltLpaImportAccountsFragment() {
    super();
  }

  public HiltLpaImportAccountsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // Passes only on the first attach, or when the stored context's activity is this same
    // activity.
    Preconditions.checkState(
          componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentContext();
    // The flag is tested here as well as in the other overload because either one may be the first
    // to run.
    if (!injected) {
      injected = true;
      ((LpaImportAccountsFragmentInjector) generatedComponent()).injectLpaImportAccounts((LpaImportAccountsFragment)this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((LpaImportAccountsFragmentInjector) generatedComponent()).injectLpaImportAccounts((LpaImportAccountsFragment)this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapped context so that views inflated for this fragment can
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initComponentContext() {
    if (componentContext == null) {
        final Context context = super.getContext();
          
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      // Read from the host context at the moment the wrapper is made; getContext uses it to decide
      // whether to return null.
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked check skips synchronization once the manager exists; the locked check stops two
    // threads from each building one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory with Hilt's, so view models obtained without an
    // explicit factory come from the component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Before attach super.getContext() is null, so null is returned unless the flag disables this
    // check; otherwise the stored wrapper is returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
}
