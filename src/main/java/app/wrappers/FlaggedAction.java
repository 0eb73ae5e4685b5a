/*
 * Deferred call to ProgressBarRow that keeps the item list, modifier, label and an int so the row
 * can be drawn later with a given Composer.
 */
package app.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.ComposerKeys;
import persistent.list.ProgressItemList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlaggedAction implements Function2 {
    public final Modifier context;
    public final int flags;
    public final String label;
    public final ProgressItemList target;

    public FlaggedAction(ProgressItemList itemList, Modifier modifier, String str, int i) {
        this.target = itemList;
        this.context = modifier;
        this.label = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get the lowest bit set before ComposerKeys.key, so flags 4 passes
        // key(5) and flags 5 also passes key(5).
        MultiQrImportProgressKt.ProgressBarRow(this.target, this.context, this.label, composer, ComposerKeys.key(this.flags | 1));
        return Unit.INSTANCE;
    }
}
