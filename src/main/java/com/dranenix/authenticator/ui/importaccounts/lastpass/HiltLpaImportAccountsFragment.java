package com.dranenix.authenticator.ui.importaccounts.lastpass;

import E0.i3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.X_2;

public abstract class HiltLpaImportAccountsFragment extends Fragment implements Yb.b_2 {
  public volatile Vb.e_2 componentManager;

  public final Object componentLock = new Object();

  public boolean disableGetContext;

  public boolean injected = false;

  public Vb.g_2 componentContext;

  public HiltLpaImportAccountsFragment() {
    super();
  }

  public HiltLpaImportAccountsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    this.X = true;
    final Vb.g_2 componentContext = this.componentContext;
    // Passes only on the first attach, or when Vb.e_2.b of the stored context is this same
    // activity.
    i3_2.g(
          componentContext == null || Vb.e_2.b(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentContext();
    // The flag is set before injecting, so injection runs at most once per instance even if both
    // onAttach overloads run.
    if (!injected) {
      injected = true;
      ((LpaImportAccountsFragmentInjector) c()).injectFragment((LpaImportAccountsFragment)this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((LpaImportAccountsFragmentInjector) c()).injectFragment((LpaImportAccountsFragment)this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapping this fragment instead of the plain inflater context.
    return inflater.cloneInContext(new Vb.g_2(inflater, this));
  }

  public final void initComponentContext() {
    // The wrapper is built once and reused, which is why onAttach checks the activity.
    if (componentContext == null) {
        final Context context = super.getContext();
          
      componentContext = new Vb.g_2(context, this);
      disableGetContext = Rb.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object c() {
    // Double-checked locking. The volatile field makes the instance visible to other threads, and
    // only one is ever created.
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
    // Returns null before attach unless disableGetContext was set. Otherwise it always returns the
    // wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
}
