package com.dranenix.authenticator.ui.authentication.pin.set;

import E0.i3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.X_2;

/**
 * Base for SetPinFragment. Both onAttach overloads funnel into inject() and a single, flag-guarded
 * component lookup.
 */
public abstract class SetPinHiltFragment extends Fragment implements Yb.b_2 {
  public Vb.g_2 contextWrapper;

  public boolean hasHiltContext;

  public volatile Vb.e_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SetPinHiltFragment() {}

  public SetPinHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Vb.g_2 contextWrapper = this.contextWrapper;
    // Fails when a fragment is attached again to a different activity than the one its existing
    // wrapper was built on.
    i3_2.g(contextWrapper == null ||
                    Vb.e_2.b(contextWrapper) == activity,
    	"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    // The flag stops a second resolve when both onAttach overloads run for one attach.
    if (!injected) {
      injected = true;
      // SetPinFragment has no members to inject; only the component is resolved.
      SetPinFragmentEntryPoint entryPoint = (SetPinFragmentEntryPoint) c();
      SetPinFragment fragment = (SetPinFragment) this;
      // Calling getClass() on a null entry point throws NullPointerException here, not later.
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if (!injected) {
      injected = true;
      // SetPinFragment has no members to inject; only the component is resolved.
      SetPinFragmentEntryPoint entryPoint = (SetPinFragmentEntryPoint) c();
      SetPinFragment fragment = (SetPinFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflation gets a fresh wrapper built from the inflater and this fragment, not the
    // cached contextWrapper.
    LayoutInflater cloneInContext = layoutInflater.cloneInContext(new Vb.g_2(layoutInflater, this));
    return cloneInContext;
  }

  public final void inject() {
    // Built only once, so later attaches reuse the first wrapper, which is what the onAttach check
    // compares against.
    if (contextWrapper == null) {
      contextWrapper = new Vb.g_2(super.getContext(), this);
      hasHiltContext = Rb.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object c() {
    // Double-checked locking; componentManager must stay volatile so other threads never see a
    // half-built instance.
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
    // The superclass default factory is passed in, so it stays the fallback inside the returned
    // factory.
    return Ub.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }


}
