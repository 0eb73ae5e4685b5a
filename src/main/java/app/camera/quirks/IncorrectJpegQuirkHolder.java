/*
 * Looks up IncorrectJpegMetadataQuirk from the given QuirkSource once, at construction, and keeps
 * whatever the lookup returns.
 */
package app.camera.quirks;

import cameraquirk.QuirkSource;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

public final class IncorrectJpegQuirkHolder {
   public final IncorrectJpegMetadataQuirk quirk;

   public IncorrectJpegQuirkHolder(QuirkSource quirks) {
      this.quirk = (IncorrectJpegMetadataQuirk)quirks.get(IncorrectJpegMetadataQuirk.class);
   }
}
