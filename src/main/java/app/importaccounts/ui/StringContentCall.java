/*
 * Holds a call to SectionTitle: invoking it with a Composer renders text with the stored modifier.
 * It passes changedFlags, with bit 0 set, through updateChangedFlags and passes defaultFlags
 * unchanged. The second argument must be a non-null Integer because it is unboxed, though its
 * value is ignored.
 */
package app.importaccounts.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifier.Modifier;
import recomposition.ComposerKeys;
import runtime.Composer;

public final class StringContentCall implements Function2 {
	public final String text;
	public final Modifier state;
	public final int changedFlags;
	public final int defaultFlags;

	public StringContentCall( String text, Modifier state, int changedFlags, int defaultFlags) {
		this.text = text;
		this.state = state;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		int changed = ComposerKeys.updateChangedFlags(this.changedFlags | 1);
		Modifier modifier = this.state;
		int defaults = this.defaultFlags;
		ImportAccountsScreenKt.SectionTitle(this.text, modifier, composer, changed, defaults);
		return Unit.INSTANCE;
	}
}
