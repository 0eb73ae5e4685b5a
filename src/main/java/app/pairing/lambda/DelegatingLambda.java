/*
 * A restart lambda that receives a composer and a boxed int. The int is unboxed but unused. The
 * lambda calls DeleteConfirmationDialog for variant 0 and ExportQrCodeLayout for any other
 * variant, passing the three captured arguments in order.
 */
package app.pairing.lambda;

import app.qr.ExportQrCodeLayoutKt;

import core.Unit;

import functions.Function0;
import functions.Function2;

import recompose.ComposerKeys;

import runtime.Composer;

import ui.Modifier;

public final class DelegatingLambda implements Function2 {
   public final int variant;
   public final Object first;
   public final Object second;
   public final Object third;
   public final int changedFlags;

   /**
    * variant is the last constructor argument, after changedFlags.
    */
   public DelegatingLambda(Object first, Object second, Object third, int changedFlags, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      int code = this.variant;
      Composer composer = (Composer)composerArg;
      ((Integer)changed).intValue();
      switch (code) {
         case 0:
            // Both branches set the lowest bit of the stored flags before passing them through
            // updateChangedFlags. The incoming changed value plays no part.
            code = ComposerKeys.updateChangedFlags(this.changedFlags | 1);
            DeleteConfirmationDialogKt.DeleteConfirmationDialog((Function0)this.first, (Function0)this.second, (Modifier.Companion)this.third, composer, code);
            return Unit.INSTANCE;
         default:
            code = ComposerKeys.updateChangedFlags(this.changedFlags | 1);
            ExportQrCodeLayoutKt.ExportQrCodeLayout((String)this.first, (Modifier)this.second, (String)this.third, composer, code);
            return Unit.INSTANCE;
      }
   }
}
