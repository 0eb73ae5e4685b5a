/*
 * A restart lambda that calls RenameDialog again with the captured state, callbacks, modifier and
 * label. The stored changed flags get their lowest bit set and pass through updateChangedFlags,
 * while defaultFlags is passed unchanged.
 */
package app.pairing.lambda;

import core.Unit;

import functions.Function0;
import functions.Function2;

import recompose.ComposerKeys;

import runtime.Composer;

import ui.Modifier;

public final class ParamsLambda implements Function2 {
   public final TotpRenameState state;
   public final Function2 onConfirm;
   public final Function0 onDismiss;
   public final Modifier.Companion modifier;
   public final String label;
   public final int changedFlags;
   public final int defaultFlags;

   public ParamsLambda(TotpRenameState state, Function2 onConfirm, Function0 onDismiss, Modifier.Companion modifier, String label, int changedFlags, int defaultFlags) {
      this.state = state;
      this.onConfirm = onConfirm;
      this.onDismiss = onDismiss;
      this.modifier = modifier;
      this.label = label;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Integer)changed).intValue();
      String label = this.label;
      int flags = ComposerKeys.updateChangedFlags(this.changedFlags | 1);
      int defaultFlags = this.defaultFlags;
      RenameDialogKt.RenameDialog(this.state, this.onConfirm, this.onDismiss, this.modifier, label, composer, flags, defaultFlags);
      return Unit.INSTANCE;
   }
}
