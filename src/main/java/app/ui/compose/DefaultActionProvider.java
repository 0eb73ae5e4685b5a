/*
 * Serves as a Function0 whose result depends on switching_field: value 7 returns a new
 * LpaShapes(0), and every other value, including any outside 0 to 7, returns Unit and does nothing
 * else.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.shapes.LpaShapes;

public final class DefaultActionProvider implements Function0 {
   public final int switching_field;

   public DefaultActionProvider(int switching_field) {
      this.switching_field = switching_field;
   }

   @Override
   public final Object invoke() {
      switch (switching_field) {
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
         case 5:
            return Unit.INSTANCE;
         case 6:
            return Unit.INSTANCE;
         case 7:
            // A new LpaShapes instance is built on each call rather than being shared.
            return new LpaShapes(0);
         default:
            return Unit.INSTANCE;
      }
   }
}
