/*
 * Base for a bottom sheet dialog fragment that plugs the concrete TotpAccountDetailDialog into
 * Hilt injection. On attach, inject() builds a wrapped component context once.
 * generatedComponent() then lazily creates a FragmentComponentManager, whose component injects the
 * dialog, and the injected flag keeps that to a single call per instance. getContext() and
 * onGetLayoutInflater() hand out the wrapped context, so code and inflated views resolve
 * dependencies through the fragment's component.
 */
package com.dranenix.authenticator.ui.account_detail.totp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class TotpAccountDetailDialogBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Created at most once under componentLock; volatile so the double-checked null test in
   * generatedComponent never sees a partly built manager.
   */
  public volatile FragmentComponentManager generatedComponentHolder;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ContextWrapper componentContext;

  public boolean contextInjected;

  public TotpAccountDetailDialogBase() {
  }

  public TotpAccountDetailDialogBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A repeated attach is accepted only if the existing wrapper belongs to this same activity;
    // attaching to a different activity fails with this message.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
    inject();
    // Whichever attach path runs first performs the injection; the flag stops the other overload,
    // or a later attach, from injecting again.
    if (!injected) {
      injected = true;
      ((TotpAccountDetailDialogInjector) generatedComponent()).injectTotpAccountDetail((TotpAccountDetailDialog) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if (!injected) {
      injected = true;
      ((TotpAccountDetailDialogInjector) generatedComponent()).injectTotpAccountDetail((TotpAccountDetailDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that wraps the original inflater's, which ties them to this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (generatedComponentHolder == null) {
      synchronized (componentLock) {
        if (generatedComponentHolder == null) {
          generatedComponentHolder = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentHolder.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Combines the superclass factory with the component through DefaultViewModelFactories, so
    // view models obtained by default go through it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the wrapped component context on first use.
   */
  public final void inject() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      // Read only when the wrapper is built and never refreshed; getContext relies on it while the
      // superclass context is null.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the wrapped component context, creating it when needed.
   */
  @Override
  public final Context getContext() {
    // Before attach the superclass context is null, so this returns null unless the flag is set;
    // after that, every call returns the same wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    inject();
    return componentContext;
  }
}
