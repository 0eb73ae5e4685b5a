/*
 * Adds Hilt dependency wiring to the export fragment. Attaching creates a context wrapper that
 * carries the fragment component, and getContext, the layout inflater and the default view-model
 * factory all route through it. The wrapper and the get-context flag are set together once. The
 * component manager is built lazily with double-checked locking, and injected limits the entry
 * point retrieval to the first attach.
 */
package com.dranenix.authenticator.ui.qr.exportaccounts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

public abstract class QrExportAccountsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentManager;

  /**
   * Read from the host context at the same moment the wrapper is made. getContext consults it only
   * while the raw context is null.
   */
  public boolean disableGetContextFix;

  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  /**
   * Stays true for the life of the instance, so a later attach does not fetch the entry point
   * again.
   */
  public boolean injected = false;

  public QrExportAccountsFragmentBase() {
  }

  public QrExportAccountsFragmentBase(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, or when the new activity equals the wrapper's. Otherwise the
    // check fails, because a retained instance would keep a wrapper bound to the old activity.
    Preconditions.checkState(
        componentManager == null
            || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      QrExportAccountsEntryPoint entryPoint = (QrExportAccountsEntryPoint) generatedComponent();
      // Holds only for a QrExportAccountsFragment subclass; any other subclass fails this cast.
      QrExportAccountsFragment fragment = (QrExportAccountsFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      QrExportAccountsEntryPoint entryPoint = (QrExportAccountsEntryPoint) generatedComponent();
      QrExportAccountsFragment fragment = (QrExportAccountsFragment) this;
      entryPoint.getClass();
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureComponentManager() {
    // The null check makes this idempotent, so the wrapper and the flag both come from the context
    // seen on the first call.
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    // The first check skips the lock once the manager exists. The second check, inside the lock,
    // stops two threads from each creating one.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new FragmentComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }


  @Override
  @Nullable
  public final Context getContext() {
    // Before attach this is null, unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

}
