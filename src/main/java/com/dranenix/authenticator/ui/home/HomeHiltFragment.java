package com.dranenix.authenticator.ui.home;

import E0.i3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.X_2;

/**
 * Base for HomeFragment; injects its members into it once, on first attach, through
 * HomeFragmentInjector.
 */
public abstract class HomeHiltFragment extends Fragment implements Yb.b_2 {
  public Vb.g_2 contextWrapper;

  public boolean hasHiltContext;

  public volatile Vb.e_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HomeHiltFragment() {}

  public HomeHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Vb.g_2 contextWrapper = this.contextWrapper;
    // Fails when reattached to a different activity than the one the existing wrapper was built
    // on.
    i3_2.g(contextWrapper == null ||
                    Vb.e_2.b(contextWrapper) == activity,
    	"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    // Guards injection so the two onAttach overloads cannot inject twice for one attach.
    if (!injected) {
      injected = true;
      ((HomeFragmentInjector) c()).injectHomeFragment((HomeFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if (!injected) {
      injected = true;
      ((HomeFragmentInjector) c()).injectHomeFragment((HomeFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    LayoutInflater cloneInContext = layoutInflater.cloneInContext(new Vb.g_2(layoutInflater, this));
    return cloneInContext;
  }

  public final void inject() {
    // Created once; the wrapper and hasHiltContext then stay fixed for the life of this instance.
    if (contextWrapper == null) {
      contextWrapper = new Vb.g_2(super.getContext(), this);
      hasHiltContext = Rb.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object c() {
    // Double-checked locking; the volatile field keeps other threads from seeing a half-built
    // instance.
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
  public final Context getContext() {
    // With hasHiltContext set, the wrapper is returned even before the host context is available.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    inject();
    return contextWrapper;
  }

  @Override
  public final X_2 getDefaultViewModelProviderFactory() {
    return Ub.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
