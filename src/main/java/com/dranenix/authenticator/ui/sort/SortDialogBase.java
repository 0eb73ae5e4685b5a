/*
 * Wires the bottom sheet SortDialog into Hilt: on attach it lazily builds one context wrapper and
 * one component per instance, then runs a one-time injection step through SortDialogEntryPoint.
 * getContext, the layout inflater and the default view-model factory then route through that
 * wrapper or component.
 */
package com.dranenix.authenticator.ui.sort;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SortDialogBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  /**
   * Read alongside the wrapper; decides whether getContext returns null or the cached wrapper once
   * the fragment is detached.
   */
  public boolean disableGetContextFix;

  /**
   * Built at most once under componentManagerLock; volatile so the unlocked first check sees a
   * fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads may run for one attach; this flag limits the injection step to the
   * first of them.
   */
  public boolean injected = false;

  public SortDialogBase() {
  }

  public SortDialogBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Only applies once a wrapper exists: re-attaching to a different activity throws
    // IllegalStateException rather than reusing a wrapper tied to the old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      SortDialogEntryPoint injector = (SortDialogEntryPoint) generatedComponent();
      // Nothing to inject; the cast only checks the concrete type.
      SortDialog dialog = (SortDialog) this;
      // getClass() throws NullPointerException if generatedComponent() returned null, which the
      // cast alone lets through.
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      SortDialogEntryPoint injector = (SortDialogEntryPoint) generatedComponent();
      // Nothing to inject; the cast only checks the concrete type.
      SortDialog dialog = (SortDialog) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Example: after detach super.getContext() is null; with disableGetContextFix false this
    // returns null, with it true the wrapper built earlier is returned, since
    // initializeComponentContext skips re-creation when one already exists.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }
}
