/*
 * Fills the lazy column of the import screen in a fixed order: a header, an item wired to onPick,
 * an options header, one item per remaining import option, a suggest header, and a suggestion item
 * wired to onDone.
 */
package app.importaccounts.ui;

import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption;
import composable.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import lazylist.LazyListBuilder;

import java.util.ArrayList;

public final class ImportOptionsList implements Function1 {
	public final Function1 onPick;
	public final Function0 onDone;

	public ImportOptionsList(Function0 onDone, Function1 onPick) {
		this.onPick = onPick;
		this.onDone = onDone;
	}

	@Override
	public final Object invoke(Object obj) {
		LazyListBuilder listScope = (LazyListBuilder) obj;

		Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
		LazyListBuilder.item(listScope, ImportAccountsComposables.headerItem, 3);

		LazyListBuilder.item(listScope, new ComposableLambda(1761222085, true, new ImportOptionsItem(this.onPick)), 3);
		LazyListBuilder.item(listScope, ImportAccountsComposables.optionsHeaderItem, 3);
		AuthenticatorImportOption.Companion.getClass();
		Iterable<AuthenticatorImportOption> importOptions = AuthenticatorImportOption.getEntries();

		// Every import option except LastPass itself
		ArrayList list = new ArrayList();
		for (Object o : importOptions) {
			if (((AuthenticatorImportOption) o) == AuthenticatorImportOption.LASTPASS) {
				continue;
			} else {
				list.add(o);
			}
		}
		// The count passed to items() comes from the filtered list, and both lambdas receive that
		// same list instance, so the count and the entries they see stay in step.
		listScope.items(list.size(), null, new DispatchLambda(0, list), new ComposableLambda(-632812321, true, new ImportOptionsContent(list, this.onPick)));
		LazyListBuilder.item(listScope, ImportAccountsComposables.suggestHeaderItem, 3);

		LazyListBuilder.item(listScope, new ComposableLambda(1481731554, true, new SuggestAppItem(this.onDone)), 3);
		return Unit.INSTANCE;
	}
}
