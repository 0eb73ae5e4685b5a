/*
 * A no-argument lambda whose body is chosen by variant. Variants 0 through 4 return Unit, and any
 * other value returns an EmptyDefault.
 */
package com.dranenix.authenticator.ui.settings.section.debug;

import defaults.EmptyDefault;

import core.Unit;

import functions.Function0;

public final class DebugSectionDefaultBlock implements Function0 {
   // Selects which of the shared lambda bodies runs.
   public final int variant;

   public DebugSectionDefaultBlock(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return Unit.INSTANCE;
         case 1:
            return Unit.INSTANCE;
         case 2:
            return Unit.INSTANCE;
         case 3:
            return Unit.INSTANCE;
         case 4:
            return Unit.INSTANCE;
         default:
            // A new EmptyDefault is built on each call, so two calls never return the same
            // instance.
            return new EmptyDefault();
      }
   }
}
