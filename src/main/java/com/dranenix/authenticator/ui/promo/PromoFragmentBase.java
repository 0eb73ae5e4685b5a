/*
 * Adds Hilt dependency wiring to a fragment. On attach it builds a context wrapper that carries
 * the component and creates the fragment component once. From then on that wrapper is what
 * getContext and the layout inflater expose, so views and view models reach the component. State
 * is per instance: the wrapper and the get-context flag are set together on first need, the
 * component is created lazily under a lock, and injected records that the entry point was already
 * fetched.
 */
package com.dranenix.authenticator.ui.promo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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

public abstract class PromoFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Context wrapper around the host context, created once by ensureComponentManager and never
   * replaced afterwards.
   */
  public ContextWrapper componentManager;

  public boolean disableGetContextFix;

  /**
   * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public PromoFragmentBase() {
  }

  public PromoFragmentBase(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // A retained instance that is reattached to a different activity fails here, because the
    // existing wrapper would still point at the old one.
    Preconditions.checkState(
        componentManager == null
            || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentManager();
    // The flag limits the entry point lookup to one time, even if both onAttach overloads run for
    // a single attach.
    if (!injected) {
      injected = true;
      PromoFragmentEntryPoint entryPoint = (PromoFragmentEntryPoint) generatedComponent();
      // The subclass must be PromoFragment, or this cast throws.
      PromoFragment fragment = (PromoFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      PromoFragmentEntryPoint entryPoint = (PromoFragmentEntryPoint) generatedComponent();
      PromoFragment fragment = (PromoFragment) this;
      entryPoint.getClass();
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapper makes inflated views resolve the component through
    // their context.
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
