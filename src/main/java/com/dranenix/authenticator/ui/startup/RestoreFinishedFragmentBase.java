package com.dranenix.authenticator.ui.startup;

import E0.i3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class RestoreFinishedFragmentBase extends Fragment implements Yb.b_2 {
  public Vb.g_2 contextWrapper;

  public boolean disableGetContextFix;

  public volatile Vb.e_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public RestoreFinishedFragmentBase() {
  }

  public RestoreFinishedFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Vb.g_2 contextWrapper = this.contextWrapper;
    // This passes on the first attach, when no wrapper exists yet, or when the existing wrapper
    // still maps to this same activity.
    i3_2.g(contextWrapper == null || Vb.e_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Both overloads can run for one attach, so this flag keeps injectRestoreFinished to a single
    // call per instance.
    if (!injected) {
      injected = true;
      RestoreFinishedFragmentEntryPoint injector = (RestoreFinishedFragmentEntryPoint) c();
      // The cast fails with ClassCastException unless this instance is a RestoreFinishedFragment.
      RestoreFinishedFragment fragment = (RestoreFinishedFragment) this;
      injector.injectRestoreFinished(fragment);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      RestoreFinishedFragmentEntryPoint injector = (RestoreFinishedFragmentEntryPoint) c();
      RestoreFinishedFragment fragment = (RestoreFinishedFragment) this;
      injector.injectRestoreFinished(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(new Vb.g_2(result, this));
  }

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = new Vb.g_2(super.getContext(), this);
      disableGetContextFix = Rb.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object c() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Built once under the lock; the volatile field makes the unlocked check see it
          // complete.
          componentManager = new Vb.e_2(this);
        }
      }
    }
    return componentManager.c();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Ub.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Returns null before attach unless the flag is set. With the flag set, the first wrapper
    // outlives the host context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }
}
