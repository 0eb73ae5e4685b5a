/*
 * Wires the next-code placement bottom sheet dialog into Hilt. Its component manager is created
 * lazily, and it wraps the host context and routes view model creation through Hilt's fragment
 * factory. Attaching runs inject() to build the context wrapper once. It then casts the component
 * to the dialog's entry point exactly once, using the injected flag that both onAttach overloads
 * check. Context lookups and layout inflation return the wrapper, not the host context itself.
 */
package com.dranenix.authenticator.ui.settings.section.codes.nextcode;

import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class Hilt_NextCodePlacementSelectorDialog extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile is what makes the double-checked locking in generatedComponent publish a complete
   * manager across threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * Flipped on the first attach so a repeated onAttach call, from either overload, skips the
   * entry-point cast.
   */
  public boolean injected = false;

  public Hilt_NextCodePlacementSelectorDialog() {
  }

  @Override
  public final Context getContext() {
    // Once detached, the fragment reports no context unless the fix flag was read as disabled. In
    // that case the old wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    inject();
    return contextWrapper;
  }

  public final void inject() {
    // A null wrapper is the only trigger. Later calls reuse the first wrapper and the first
    // reading of the fix flag.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper2 = contextWrapper;
    // Rejects reattachment to a different activity. A kept wrapper whose activity differs makes
    // checkState throw IllegalStateException.
    Preconditions.checkState(contextWrapper2 == null
                || FragmentComponentManager.findActivity(contextWrapper2) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    if ( !injected) {
      injected = true;
      NextCodePlacementSelectorDialogEntryPoint entryPoint = (NextCodePlacementSelectorDialogEntryPoint) generatedComponent();
      NextCodePlacementSelectorDialog dialog = (NextCodePlacementSelectorDialog) this;
      // The cast fails with ClassCastException on a component of the wrong type. getClass throws
      // NullPointerException on a null component.
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if ( !injected) {
      injected = true;
      NextCodePlacementSelectorDialogEntryPoint entryPoint = (NextCodePlacementSelectorDialogEntryPoint) generatedComponent();
      NextCodePlacementSelectorDialog dialog = (NextCodePlacementSelectorDialog) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Super's factory is passed in as the delegate for view models that Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public Hilt_NextCodePlacementSelectorDialog(int contentLayoutId) {
    super(contentLayoutId);
  }
}
