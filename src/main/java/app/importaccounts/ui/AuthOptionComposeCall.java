/*
 * Re-invokes one of two composables with captured arguments when the runtime calls it with a
 * Composer and an Int whose value is ignored. Kind 0 renders an import option item, with option as
 * the option and state as its modifier. Any other kind renders a favorite row icon, with option as
 * the icon and state as a string. Both pass flags, with bit 0 set, through updateChangedFlags.
 */
package app.importaccounts.ui;

import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption;
import app.reorder.ReorderListItem;
import app.reorder.ui.FavoriteRowKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifier.Modifier;
import recomposition.ComposerKeys;
import runtime.Composer;

public final class AuthOptionComposeCall implements Function2 {
	public final int kind;
	public final Object option;
	public final Object state;
	public final int flags;

	public AuthOptionComposeCall(int flags, int kind, Object option, Object state) {
		this.kind = kind;
		this.option = option;
		this.state = state;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		switch (this.kind) {
			case 0:
				int changed = ComposerKeys.updateChangedFlags(this.flags | 1);
				AuthenticatorImportOption authenticatorImportOption = (AuthenticatorImportOption) option;
				ImportAccountsScreenKt.ImportOptionItem(authenticatorImportOption, (Modifier) state, composer, changed);
				return Unit.INSTANCE;
			default:
				ReorderListItem.Visual.Icon icon = (ReorderListItem.Visual.Icon) option;
				String str = (String) state;
				int iconChanged = ComposerKeys.updateChangedFlags(this.flags | 1);

				FavoriteRowKt.RowIcon(icon, str, composer, iconChanged);
				return Unit.INSTANCE;
		}
	}
}
