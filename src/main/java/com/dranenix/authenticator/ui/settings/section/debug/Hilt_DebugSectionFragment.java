/*
 * Gives the debug settings fragment its Hilt setup: a lazily created FragmentComponentManager, a
 * wrapped host context and a Hilt view model factory. The first attach builds the context wrapper
 * through inject(). The component is then cast to the fragment's entry point once, tracked by the
 * injected flag that both onAttach overloads share. getContext and onGetLayoutInflater expose the
 * wrapped context, so context and inflation requests go through the wrapper.
 */
package com.dranenix.authenticator.ui.settings.section.debug;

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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_DebugSectionFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the lock-guarded lazy creation in generatedComponent is seen complete by every
   * thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * Guards the entry-point cast so it happens once, whichever onAttach overload runs first.
   */
  public boolean injected = false;

  public Hilt_DebugSectionFragment() {
  }

  @Override
  public final Context getContext() {
    // Without a host context, null is returned unless the fix flag was read as disabled. In that
    // case the stale wrapper is handed out.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    inject();
    return contextWrapper;
  }

  public final void inject() {
    if (contextWrapper == null) {
      // This runs only while the wrapper is null. The fix flag is sampled once, alongside it.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper2 = contextWrapper;
    // A wrapper from a previous attach must belong to the same activity, or checkState throws
    // IllegalStateException.
    Preconditions.checkState(contextWrapper2 == null
                || FragmentComponentManager.findActivity(contextWrapper2) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    if ( !injected) {
      injected = true;
      DebugSectionFragmentEntryPoint entryPoint = (DebugSectionFragmentEntryPoint) generatedComponent();
      DebugSectionFragment fragment = (DebugSectionFragment) this;
      // The cast throws ClassCastException for a component of the wrong type, and getClass throws
      // for a null one.
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if ( !injected) {
      injected = true;
      DebugSectionFragmentEntryPoint entryPoint = (DebugSectionFragmentEntryPoint) generatedComponent();
      DebugSectionFragment fragment = (DebugSectionFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater makes views inflated here see this fragment's wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Checked again under the lock so concurrent callers end up sharing one manager.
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

  public Hilt_DebugSectionFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
