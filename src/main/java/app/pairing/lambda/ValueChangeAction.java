/*
 * Reads the current issuer and account name from the state each time it is invoked, not at
 * construction, and passes them to onConfirm in that order.
 */
package app.pairing.lambda;

import core.Unit;

import functions.Function0;
import functions.Function2;

public final class ValueChangeAction implements Function0 {
   public final Function2 onConfirm;
   public final TotpRenameState state;

   public ValueChangeAction(Function2 onConfirm, TotpRenameState state) {
      this.onConfirm = onConfirm;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      String issuer = (String)this.state.issuerField.getValue();
      String accountName = (String)this.state.accountNameField.getValue();
      this.onConfirm.invoke(issuer, accountName);
      return Unit.INSTANCE;
   }
}
