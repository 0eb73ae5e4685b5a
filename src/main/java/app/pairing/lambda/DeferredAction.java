/*
 * A Function0 whose result depends on variant. Variant 0 builds a TotpRenameState from the two
 * captured strings. Any other variant passes the entry data of an AccountAlreadyExists state to a
 * captured callback and returns Unit.
 */
package app.pairing.lambda;

import com.dranenix.authenticator.ui.pairing.manual.ManualEntryForm;
import com.dranenix.authenticator.ui.pairing.manual.ManualAlnoMexState;

import core.Unit;

import functions.Function0;
import functions.Function1;

public final class DeferredAction implements Function0 {
   public final int variant;
   public final Object first;
   public final Object second;

   /**
    * The argument order differs from the field order: variant comes second.
    */
   public DeferredAction(Object first, int variant, Object second) {
      this.variant = variant;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return new TotpRenameState((String)this.first, (String)this.second);
         default:
            Function1 callback = (Function1)this.first;
            // Throws ClassCastException if second is any other ManualAlnoMexState.
            ManualEntryForm.EntryData entryData = ((ManualAlnoMexState.AccountAlreadyExists)(ManualAlnoMexState)this.second).entryData;
            callback.invoke(entryData);
            return Unit.INSTANCE;
      }
   }
}
