/*
 * One listener class serves several uses, and mode picks both the behavior and the type the
 * payload is cast to. Start and end are handled by separate switches, so a mode can act at one
 * point and only defer to the adapter at the other.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import p5.b_2$c;
import p5.f_2;

public final class MultiModeAnimatorListener extends AnimatorListenerAdapter {

    public final int mode;

    public final Object payload;

    public MultiModeAnimatorListener(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Mode 2 replaces the adapter call with h(true) on the b field of a z5.e_2 payload. Modes
        // 0 and 1 and any unknown mode call through to the adapter.
        switch (mode) {
            case 0:
                BottomAppBar bottomAppBar = (BottomAppBar) payload;
                // The getClass result is discarded; the call only throws NullPointerException if
                // the bottom app bar payload is null.
                bottomAppBar.getClass();
                super.onAnimationStart(animator);
                break;
            case 1:
            default:
                super.onAnimationStart(animator);
                break;
            case 2:
                ((z5.e_2) payload).b.h(true);
                break;
        }

    }

    @Override
    public void onAnimationEnd(Animator _animator) {
        switch (mode) {
            default:
                super.onAnimationEnd(_animator);
                break;
            // Mode 1 treats the payload as an f_2 holder. It cancels the holder's animator c, if
            // present, and then passes holder field a to callback j, skipping either step when its
            // field is null.
            case 1:
                super.onAnimationEnd(_animator);
                f_2 _holder = (f_2) payload;
                Animator _anim = _holder.c;
                if (_anim != null) {
                    _anim.cancel();
                }

                b_2$c _callback = _holder.j;
                if (_callback != null) {
                    _callback.a(_holder.a);
                }
                break;
        }
    }
}
