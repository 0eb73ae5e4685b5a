package com.dranenix.authenticator.ui.pairing.manual;

import E0.i3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.X_2;

public abstract class HiltManualEntryFragment extends Fragment implements Yb.b_2 {
  public volatile Vb.e_2 componentManager;

  public final Object componentLock = new Object();

  public boolean disableGetContext;

  public boolean injected = false;

  public Vb.g_2 componentContext;

  public HiltManualEntryFragment() {
    super();
  }

  public HiltManualEntryFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    this.X = true;
    final Vb.g_2 componentContext = this.componentContext;
    // A second attach that wraps a different activity throws here.
    i3_2.g(
          componentContext == null || Vb.e_2.b(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentContext();
    // Runs at most once per instance. The cast and the null check only validate types.
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject.
      ManualEntryEntryPoint entryPoint = (ManualEntryEntryPoint) c();
      ManualEntryFragment fragment = (ManualEntryFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject.
      ManualEntryEntryPoint entryPoint = (ManualEntryEntryPoint) c();
      ManualEntryFragment fragment = (ManualEntryFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment.
    return inflater.cloneInContext(new Vb.g_2(inflater, this));
  }

  public final void initComponentContext() {
    if (componentContext == null) {
        final Context context = super.getContext();
          
      componentContext = new Vb.g_2(context, this);
      // Computed once, at the first init.
      disableGetContext = Rb.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object c() {
    // Double-checked locking. Only one instance is created, and the volatile field makes it
    // visible.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new Vb.e_2(this);
        }
      }
    }
    return componentManager.c();
  }

  @Override
  public final X_2 getDefaultViewModelProviderFactory() {
    return Ub.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Null before attach unless disableGetContext is set.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
}
