package com.dranenix.authenticator.ui.watch;

import E0.i3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.X_2;

/** Hilt base class of {@link WatchPromotionFragment}. */
public abstract class HiltWatchPromotionFragmentBase extends Fragment implements Yb.b_2 {
  public Vb.g_2 contextWrapper;

  public boolean contextWrapperDisabled;

  /**
   * Volatile so the unlocked null check in c() sees a fully built instance.
   */
  public volatile Vb.e_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public HiltWatchPromotionFragmentBase() {}

  public HiltWatchPromotionFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void B(Activity activity) {
    X = true;
    Vb.g_2 wrapper = contextWrapper;
    // Throws if a wrapper from an earlier attach points at another activity; a first attach, with
    // no wrapper yet, always passes.
    i3_2.g(wrapper == null || Vb.e_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    // The flag makes the cast below run at most once, whichever of the two attach methods comes
    // first.
    if (!injected) {
      injected = true;
      WatchPromotionFragment_GeneratedComponent component = (WatchPromotionFragment_GeneratedComponent) this.c();
      WatchPromotionFragment fragment = (WatchPromotionFragment) this;
      // getClass() only forces a NullPointerException when c() yields null.
      component.getClass();
    }
  }

  @Override
  public final void D(Context context) {
    super.D(context);
    inject();
    if (!injected) {
      injected = true;
      WatchPromotionFragment_GeneratedComponent component = (WatchPromotionFragment_GeneratedComponent) this.c();
      WatchPromotionFragment fragment = (WatchPromotionFragment) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater J(Bundle savedInstanceState) {
    LayoutInflater inflater = super.J(savedInstanceState);
    // The caller's inflater is not modified; a clone bound to a new wrapper is returned.
    return inflater.cloneInContext(new Vb.g_2(inflater, this));
  }

  @Override
  public final Object c() {
    // Double-checked locking: concurrent first calls still create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new Vb.e_2(this);
        }
      }
    }
    return componentManager.c();
  }

  @Override
  public final X_2 d() {
    return Ub.a_2.b(
        this, super.d());
  }

  public final void inject() {
    // Built once; later calls keep the first wrapper and flag even if the base context changes.
    if (contextWrapper == null) {
      contextWrapper = new Vb.g_2(super.p(), this);
      contextWrapperDisabled = Rb.a_2.a(super.p());
    }
  }

  @Override
  public final Context p() {
    // With no base context, null is returned unless the flag was set true earlier.
    if (super.p() == null && !contextWrapperDisabled) {
      return null;
    }
    inject();
    return contextWrapper;
  }
}
