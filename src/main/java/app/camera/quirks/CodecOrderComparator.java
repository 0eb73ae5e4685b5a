/*
 * Sorts surface configurations by the class stored in each config's f().j, so SurfaceType entries
 * come first, MediaCodec entries last and every other class in between. The quirkHolder passed in
 * is kept, but compare does not read it.
 */
package app.camera.quirks;

import usecase.SurfaceType;

import android.media.MediaCodec;

import androidx.camera.core.impl.w_2;

import java.util.Comparator;

public final class CodecOrderComparator implements Comparator {
   public final SurfaceOrderQuirkHolder quirkHolder;

   public CodecOrderComparator(SurfaceOrderQuirkHolder quirkHolder) {
      this.quirkHolder = quirkHolder;
   }

   @Override
   public final int compare(Object first, Object second) {
      w_2.f_2 firstConfig = (w_2.f_2)first;
      w_2.f_2 secondConfig = (w_2.f_2)second;
      Class firstClass = firstConfig.f().j;
      byte secondRank = 1;
      byte firstRank;
      if (firstClass == MediaCodec.class) {
         firstRank = 2;
      } else if (firstClass == SurfaceType.class) {
         firstRank = 0;
      } else {
         firstRank = 1;
      }

      Class secondClass = secondConfig.f().j;
      if (secondClass == MediaCodec.class) {
         secondRank = 2;
      } else if (secondClass == SurfaceType.class) {
         secondRank = 0;
      }

      // Ranks lie in 0..2, so the difference cannot overflow. For example, MediaCodec against
      // SurfaceType gives 2 - 0 = 2, which places the codec config after the other one.
      return firstRank - secondRank;
   }
}
