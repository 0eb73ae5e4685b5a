/*
 * Acts on a floating action button through the a callback. It moves the button horizontally to the
 * value the bottom app bar's C computes from the stored offset. It then calls the button's j with
 * true and a callback whose b does nothing.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarFabTranslator extends FloatingActionButton.a_2 {

    public final BottomAppBar bottomAppBar;

    public final int translationOffset;

    public BottomAppBarFabTranslator(BottomAppBar bottomAppBar, int translationOffset) {
        this.translationOffset = translationOffset;
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public final void a(FloatingActionButton fab) {
        // The translation is set before j runs, so j sees the button already in its shifted
        // position.
        fab.setTranslationX(bottomAppBar.C(translationOffset));
        fab.j(
                new FloatingActionButton.a_2() {
                    @Override
                    public final void b() {
                    }
                },
                true);
    }

}
