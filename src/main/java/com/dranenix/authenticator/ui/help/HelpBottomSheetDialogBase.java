/*
 * Bottom-sheet fragment base that connects the help sheet to Hilt. On attach it wraps the host
 * context, builds the fragment's component on first use and injects the subclass's fields once
 * through injectMembers. getContext and every layout inflater hand out the wrapped context, and
 * the default view-model factory goes through Hilt's fragment factory. Each onAttach overload
 * calls super first, then sets up the wrapper, then injects.
 */
package com.dranenix.authenticator.ui.help;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentInjector;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the help sheet: wraps its context, builds its component and has the dialog's
 * fields injected once, on the first attach.
 */
public abstract class HelpBottomSheetDialogBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Set once, on the first attach, from the host context; later attaches keep the same wrapper.
   */
  public ContextWrapper contextWrapper;
  /**
   * When true, getContext keeps returning the wrapper even after the fragment has detached.
   */
  public boolean disableGetContextFix;
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Guards injectMembers so fields are injected at most once, however many times the fragment
   * attaches.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A later attach must come from the activity the wrapper was built on, so a retained fragment
    // reattached to a new activity fails here.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper is set up before injection, so getContext already returns it while members are
    // injected.
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void inject() {
    if (!injected) {
      injected = true;
      injectMembers((FragmentInjector) generatedComponent());
    }
  }

  /** Calls the component's inject method of the dialog. */
  protected abstract void injectMembers(FragmentInjector injector);

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context tied to its component rather than the bare
    // activity.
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
    // Double-checked locking on the volatile field: even under concurrent calls, only one manager
    // is created.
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
    // After detach, super.getContext() is null, and null is returned unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }
}
