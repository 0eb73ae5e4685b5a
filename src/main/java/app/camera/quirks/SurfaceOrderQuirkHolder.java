/*
 * Records once, at construction, whether the global QuirkRegistry holds a SurfaceOrderQuirk.
 * hasQuirk is true exactly when that lookup is non-null, and it is not refreshed afterwards.
 */
package app.camera.quirks;

import devicequirk.QuirkRegistry;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

public final class SurfaceOrderQuirkHolder {
   public final boolean hasQuirk;

   public SurfaceOrderQuirkHolder() {
      boolean present;
      if (QuirkRegistry.quirks.get(SurfaceOrderQuirk.class) != null) {
         present = true;
      } else {
         present = false;
      }

      this.hasQuirk = present;
   }
}
