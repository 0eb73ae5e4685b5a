/*
 * Wires the reorder fragment into Hilt. The first attach makes a context wrapper that carries the
 * fragment component and fetches the component once; from then on getContext and inflated views
 * use that wrapper. The view-model factory is the Hilt fragment factory wrapping the platform
 * default. Call order matters, because the wrapper needs the super context to be present at
 * attach.
 */
package com.dranenix.authenticator.ui.reorder;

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
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ReorderFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentManager;

  public boolean disableGetContextFix;

  /**
   * Built on the first generatedComponent call; volatile for the lock-free read.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ReorderFragmentBase() {
  }

  public ReorderFragmentBase(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach to a different activity, since the existing wrapper cannot be
    // rebound.
    Preconditions.checkState(
        componentManager == null
            || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Casting the component to ReorderComponentMarker throws if the component does not implement
      // it.
      ReorderComponentMarker entryPoint = (ReorderComponentMarker) generatedComponent();
      ReorderFragment fragment = (ReorderFragment) this;
      // getClass dereferences the entry point, so a null component throws here.
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ReorderComponentMarker entryPoint = (ReorderComponentMarker) generatedComponent();
      ReorderFragment fragment = (ReorderFragment) this;
      entryPoint.getClass();
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned on each call with a wrapper for this fragment, so the views it
    // inflates reach the component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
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
    // Hilt's factory takes the platform default as its fallback.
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
    // Returns the wrapper, not the host context, so callers reach the component through it.
    return componentManager;
  }

}
