/*
 * Base class for SettingsFragment that connects it to Hilt's fragment component. The component
 * manager is built lazily under a lock, and the first attach casts the component to
 * SettingsFragmentInjector once. getContext and onGetLayoutInflater hand out a context wrapper
 * bound to this fragment, and the default view model factory is routed through Hilt as well.
 */
package com.dranenix.authenticator.ui.settings;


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


public abstract class Hilt_SettingsFragment extends Fragment
    implements GeneratedComponentManager<Object> {
  /**
   * Created on first attach or first non-null getContext and never cleared, so it stays tied to
   * the first host activity.
   */
  public ContextWrapper hiltContext;
  /**
   * True when FragmentGetContextFix is disabled; getContext then keeps returning hiltContext even
   * after the base context goes away.
   */
  public boolean contextInjected;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_SettingsFragment() {
  }

  public Hilt_SettingsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // second check under componentLock keeps two threads from each building one.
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
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper hiltContext = this.hiltContext;
    // Throws IllegalStateException when a wrapper already exists for a different activity, as
    // happens when a retained instance is attached to a new host.
    Preconditions.checkState(
      hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextWrapper();
    if (!injected) {
      injected = true;
      SettingsFragmentInjector injector = (SettingsFragmentInjector) generatedComponent();
      // The casts check the component and fragment types; the injector declares no members.
      SettingsFragment fragment = (SettingsFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    injectContextWrapper();
    if (!injected) {
      injected = true;
      SettingsFragmentInjector injector = (SettingsFragmentInjector) generatedComponent();
      SettingsFragment fragment = (SettingsFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void injectContextWrapper() {
    if (hiltContext == null) {
      // super.getContext() is used so this call does not loop back through the overridden
      // getContext.
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before any attach, the base context is null and contextInjected is still false, so callers
    // get null.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    injectContextWrapper();
    return hiltContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory from super.getDefaultViewModelProviderFactory() is wrapped, not replaced.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
