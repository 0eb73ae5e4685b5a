/*
 * Base class for SettingsLanguageDialog, a bottom sheet dialog fragment, that hooks it into Hilt's
 * fragment component. A FragmentComponentManager is built lazily on first demand, and the first
 * attach casts the component to SettingsLanguageDialogInjector once. Both getContext and
 * onGetLayoutInflater hand out a context wrapper bound to this dialog rather than the raw host
 * context.
 */
package com.dranenix.authenticator.ui.settings.language;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SettingsLanguageDialog extends BottomSheetDialogFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Set by injectContextWrapper the first time and kept afterwards; onAttach(Activity) compares
   * its activity with each new host.
   */
  public ContextWrapper hiltContext;
  /**
   * Records whether FragmentGetContextFix is disabled, read from the base context when the wrapper
   * is made.
   */
  public boolean contextInjected;
  public volatile FragmentComponentManager componentManager;
  /**
   * Lock object for the one-time creation of componentManager.
   */
  public final Object componentLock = new Object();

  /**
   * Shared by both attach overloads, so the injection step runs at most once per instance,
   * whichever overload comes first.
   */
  public boolean injected = false;

  public Hilt_SettingsLanguageDialog() {
  }

  public Hilt_SettingsLanguageDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Checked once without the lock and again inside it, so concurrent callers share a single
    // manager.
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
    // Reattaching to a different activity fails here with an IllegalStateException.
    Preconditions.checkState(
      hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextWrapper();
    if (!injected) {
      injected = true;
      SettingsLanguageDialogInjector injector = (SettingsLanguageDialogInjector) generatedComponent();
      // The casts check the component and dialog types; the injector declares no members.
      SettingsLanguageDialog dialog = (SettingsLanguageDialog) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    injectContextWrapper();
    if (!injected) {
      injected = true;
      SettingsLanguageDialogInjector injector = (SettingsLanguageDialogInjector) generatedComponent();
      SettingsLanguageDialog dialog = (SettingsLanguageDialog) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater receive a context wrapped for this dialog.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void injectContextWrapper() {
    if (hiltContext == null) {
      // super.getContext() is used so this call does not recurse through the overridden
      // getContext.
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while there is no base context and the get-context fix is on.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    injectContextWrapper();
    return hiltContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory wraps the default from super.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
