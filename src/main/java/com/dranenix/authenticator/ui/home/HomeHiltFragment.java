/*
 * Hilt base for the home fragment. It wraps the host context and lazily builds a
 * FragmentComponentManager. On the first attach it casts the component to HomeFragmentInjector and
 * injects this instance as a HomeFragment. Both onAttach overloads call inject() first; despite
 * its name, inject only builds the wrapper and records the get-context flag, while field injection
 * happens in onAttach. getContext, onGetLayoutInflater and the ViewModel factory return
 * Hilt-wrapped objects so views and ViewModels reach the fragment component.
 */
package com.dranenix.authenticator.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HomeHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Built once by inject() from the first host context and reused on every later call.
   */
  public ContextWrapper contextWrapper;

  /**
   * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the host; getContext reads it.
   */
  public boolean hasHiltContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injectHome runs, so a reattach skips injection; if injectHome throws, the flag
   * stays true.
   */
  public boolean injected = false;

  public HomeHiltFragment() {}

  public HomeHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The first attach passes because the wrapper is null. Later attaches must come from the
    // activity the wrapper was built on, or IllegalStateException is thrown.
    Preconditions.checkState(contextWrapper == null ||
                    FragmentComponentManager.findActivity(contextWrapper) == activity,
    	"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    if (!injected) {
      injected = true;
      ((HomeFragmentInjector) generatedComponent()).injectHome((HomeFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if (!injected) {
      injected = true;
      ((HomeFragmentInjector) generatedComponent()).injectHome((HomeFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a wrapper tied to this fragment, so inflated views resolve against the
    // fragment component rather than the activity.
    LayoutInflater cloneInContext = layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    return cloneInContext;
  }

  public final void inject() {
    // Runs once; later calls keep the first wrapper and flag even if the host context changes.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Double-checked locking ensures a single manager when two threads race past the first null
      // check.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With hasHiltContext set, the wrapper is returned even before the host context is available.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    inject();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes the default factory through Hilt so this fragment's ViewModels can come from the
    // component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
