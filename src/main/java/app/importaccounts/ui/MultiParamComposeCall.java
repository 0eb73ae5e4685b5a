/*
 * Holds a call to ImportOptionRow that the Compose runtime can invoke with a Composer and an Int.
 * All row arguments are stored by the constructor and passed on unchanged. Only the changed flags
 * are adjusted, with bit 0 forced on before updateChangedFlags, while defaultFlags go through as
 * given.
 */
package app.importaccounts.ui;

import composable.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifier.Modifier;
import recomposition.ComposerKeys;
import runtime.Composer;
import textstyle.TextStyle;

public final class MultiParamComposeCall implements Function2 {
	public final ComposableLambda theme;
	public final String title;
	public final String subtitle;
	public final Modifier state;
	public final TextStyle style;
	public final long delayMillis;
	public final int changedFlags;
	public final int defaultFlags;

	public MultiParamComposeCall( ComposableLambda theme, String title, String subtitle, Modifier state, TextStyle style, long delayMillis, int changedFlags, int defaultFlags) {
		this.theme = theme;
		this.title = title;
		this.subtitle = subtitle;
		this.state = state;
		this.style = style;
		this.delayMillis = delayMillis;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Throws ClassCastException if the first argument is not a Composer; the second must be a
		// non-null Integer, though its value is ignored.
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		int changed = ComposerKeys.updateChangedFlags(this.changedFlags | 1);
		ComposableLambda composableLambda = this.theme;
		long delay = this.delayMillis;
		int defaults = this.defaultFlags;
		ImportAccountsScreenKt.ImportOptionRow(composableLambda, this.title, this.subtitle, this.state, this.style, delay, composer, changed, defaults);
		return Unit.INSTANCE;
	}
}
