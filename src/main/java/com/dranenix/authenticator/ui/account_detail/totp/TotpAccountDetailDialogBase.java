package com.dranenix.authenticator.ui.account_detail.totp;

import E0.i3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.X_2;

public abstract class TotpAccountDetailDialogBase extends com.google.android.material.bottomsheet.c_2 implements Yb.b_2 {
  public volatile Vb.e_2 generatedComponentHolder;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Vb.g_2 componentContext;

  public boolean contextInjected;

  public TotpAccountDetailDialogBase() {
  }

  public TotpAccountDetailDialogBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void B(Activity activity) {
    X = true;
    Vb.g_2 componentContext = this.componentContext;
    // Attaching again to a different activity fails here, because the wrapped context is created
    // once and never replaced.
    i3_2.g(componentContext == null || Vb.e_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
    inject();
    // Both attach paths reach this point. The injected flag keeps injection to a single run per
    // instance.
    if (!injected) {
      injected = true;
      ((TotpAccountDetailDialogInjector) c()).inject((TotpAccountDetailDialog) this);
    }
  }

  @Override
  public final void D(Context context) {
    super.D(context);
    inject();
    if (!injected) {
      injected = true;
      ((TotpAccountDetailDialogInjector) c()).inject((TotpAccountDetailDialog) this);
    }
  }

  @Override
  public final LayoutInflater J(Bundle savedInstanceState) {
    LayoutInflater inflater = super.J(savedInstanceState);
    // Views inflated by this dialog get a new context built from the inflater and this fragment.
    return inflater.cloneInContext(new Vb.g_2(inflater, this));
  }

  @Override
  public final Object c() {
    // Double-checked creation under componentLock. The volatile field lets later callers skip the
    // lock once the holder exists.
    if (generatedComponentHolder == null) {
      synchronized (componentLock) {
        if (generatedComponentHolder == null) {
          generatedComponentHolder = new Vb.e_2(this);
        }
      }
    }
    return generatedComponentHolder.c();
  }

  @Override
  public final X_2 d() {
    return Ub.a_2.b(this, super.d());
  }

  /**
   * Creates the wrapped component context on first use.
   */
  public final void inject() {
    if (componentContext == null) {
      Context context = super.p();
      componentContext = new Vb.g_2(context, this);
      contextInjected = Rb.a_2.a(super.p());
    }
  }

  /**
   * Returns the wrapped component context, creating it when needed.
   */
  @Override
  public final Context p() {
    // While detached, this returns null unless inject already set contextInjected to true.
    if (super.p() == null && !contextInjected) {
      return null;
    }
    inject();
    return componentContext;
  }
}
