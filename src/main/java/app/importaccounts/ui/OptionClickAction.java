/*
 * Binds a click to one import option: invoking it passes the captured option to onSelect and
 * returns Unit, so many rows can share one selection callback.
 */
package app.importaccounts.ui;

import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OptionClickAction implements Function0 {
	public final Function1 onSelect;
	public final AuthenticatorImportOption option;

	public OptionClickAction(Function1 onSelect, AuthenticatorImportOption option) {
		this.onSelect = onSelect;
		this.option = option;
	}

	@Override
	public final Object invoke() {
		this.onSelect.invoke(this.option);
		return Unit.INSTANCE;
	}
}
