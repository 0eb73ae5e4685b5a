/*
 * Listens to an animator and, only when it ends without having been cancelled, passes the stored
 * action menu view, offset and replace flag to the bottom app bar's F method, with false as the
 * last argument.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class ActionMenuAnimationListener extends AnimatorListenerAdapter {

    public final BottomAppBar bottomAppBar;

    public final ActionMenuView actionMenuView;

    public final int offset;

    public final boolean replace;

    /**
     * Set by onAnimationCancel. An animator still reports its end after a cancel, so this flag
     * keeps F from running in that case.
     */
    public boolean cancelled;

    public ActionMenuAnimationListener(
            BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int offset, boolean replace) {
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
        this.offset = offset;
        this.replace = replace;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!cancelled) {
            bottomAppBar.F(actionMenuView, offset, replace, false);
        }
    }
}
