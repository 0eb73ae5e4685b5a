package com.dranenix.authenticator.ui.notification;

import E0.i3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.X_2;

public abstract class HiltAllowNotificationFragment extends Fragment implements Yb.b_2 {
  public volatile Vb.e_2 componentManager;

  public final Object componentLock = new Object();

  public boolean disableGetContext;

  public boolean injected = false;

  public Vb.g_2 componentContext;

  public HiltAllowNotificationFragment() {
    super();
  }

  public HiltAllowNotificationFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    // Every attach after the first must wrap the same activity. A retained fragment attached to a
    // new one fails here.
    this.X = true;
    final Vb.g_2 componentContext = this.componentContext;
    i3_2.g(
          componentContext == null || Vb.e_2.b(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentContext();
    // Injected at most once per instance. The flag is set first, so a failing cast is not retried.
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject.
      AllowNotificationEntryPoint entryPoint = (AllowNotificationEntryPoint) c();
      // Fails with ClassCastException if the concrete subclass is not AllowNotificationFragment.
      AllowNotificationFragment fragment = (AllowNotificationFragment) this;
      // Throws NullPointerException if c() returned null.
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
      AllowNotificationEntryPoint entryPoint = (AllowNotificationEntryPoint) c();
      AllowNotificationFragment fragment = (AllowNotificationFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment see the wrapping context, not the raw inflater context.
    return inflater.cloneInContext(new Vb.g_2(inflater, this));
  }

  public final void initComponentContext() {
    if (componentContext == null) {
        final Context context = super.getContext();
          
      componentContext = new Vb.g_2(context, this);
      // Read once, from the context present at the first init.
      disableGetContext = Rb.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object c() {
    // Double-checked locking on componentLock. The volatile field publishes the single instance
    // safely.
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
    // Null before attach, unless disableGetContext was set; otherwise the lazily built wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
}
