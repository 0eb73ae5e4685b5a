/*
 * Plain-fragment counterpart of the dialog base. It injects a ClsChallengeFragment subclass
 * through the component at most once per instance on attach and serves a wrapped component
 * context. inject() creates the wrapper, generatedComponent() lazily builds the
 * FragmentComponentManager, and the injector is called after both. Unlike the dialog base,
 * onAttach, onGetLayoutInflater and getContext can be overridden, and an override that skips super
 * loses injection or the wrapped context.
 */
package com.dranenix.authenticator.ui.activity.login.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ChallengeFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager generatedComponentHolder;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ContextWrapper componentContext;

  public boolean contextInjected;

  public ChallengeFragmentBase() {
  }

  public ChallengeFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Reattaching is allowed only to the activity the existing wrapper was built from; any other
    // activity fails this check with the given message.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
    inject();
    // Guards against a second injection when both attach overloads run or the fragment attaches
    // again.
    if (!injected) {
      injected = true;
      ((ClsChallengeFragmentInjector) generatedComponent()).injectChallenge((ClsChallengeFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if (!injected) {
      injected = true;
      ((ClsChallengeFragmentInjector) generatedComponent()).injectChallenge((ClsChallengeFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views see the component through the wrapper around the inflater's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Creates the wrapped component context on first use.
   */
  public final void inject() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      // Taken once, when the wrapper is built; it decides whether getContext may return the
      // wrapper while the superclass context is null.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the wrapped component context, creating it when needed.
   */
  @Override
  public Context getContext() {
    // If the fragment is not attached and the flag is unset, this returns null rather than
    // building a wrapper around a null context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    inject();
    return componentContext;
  }
}
