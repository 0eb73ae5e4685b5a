package com.dranenix.authenticator.ui.settings.section.appearance;

import E0.i3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.X_2;

public abstract class HiltAppearanceSectionFragment extends Fragment implements Yb.b_2 {
    public Vb.g_2 componentManager;
    public boolean disableGetContext;
    public volatile Vb.e_2 generatedComponent;
    public final Object componentLock;
    public boolean injected;

    public HiltAppearanceSectionFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public HiltAppearanceSectionFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.p();
            this.componentManager = new Vb.g_2(context, this);
            this.disableGetContext = Rb.a_2.a(super.p());
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public final void B(final Activity activity) {
        X = true;
        Vb.g_2 wrapper = this.componentManager;
        i3_2.g(wrapper == null || Vb.e_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // the entry point has nothing to inject into this fragment
            AppearanceSectionEntryPoint entryPoint = (AppearanceSectionEntryPoint) this.c();
            AppearanceSectionFragment fragment = (AppearanceSectionFragment) this;
            entryPoint.getClass();
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public final void D(final Context context) {
        super.D(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            AppearanceSectionEntryPoint entryPoint = (AppearanceSectionEntryPoint) this.c();
            AppearanceSectionFragment fragment = (AppearanceSectionFragment) this;
            entryPoint.getClass();
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public final LayoutInflater J(final Bundle bundle) {
        LayoutInflater baseInflater = super.J(bundle);
        return baseInflater.cloneInContext(new Vb.g_2(baseInflater, this));
    }

    @Override  // Yb.b_2
    public final Object c() {
        if(this.generatedComponent == null) {
            synchronized(this.componentLock) {
                if(this.generatedComponent == null) {
                    this.generatedComponent = new Vb.e_2(this);
                }
            }
        }

        return this.generatedComponent.c();
    }

    @Override  // androidx.fragment.app.Fragment
    public final X_2 d() {
        return Ub.a_2.b(this, super.d());
    }

    @Override  // androidx.fragment.app.Fragment
    public final Context p() {
        if(super.p() == null && !this.disableGetContext) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }
}
