/*
 * Supplies drawing parameters: fixed defaults for the size limit, a scale factor of 2, a corner
 * radius of 16 and a 48 by 48 packed size, plus three values implementers must give, which the
 * color and stroke getters return again under other names.
 */
package app.core;

public interface DrawParams2 {
   default float getMaxSize() {
      return Float.MAX_VALUE;
   }

   default float getScaleFactor() {
      return 2.0F;
   }

   default float getCornerRadius() {
      return 16.0F;
   }

   default long getDefaultSize() {
      float size = 48;
      return SizePacker.pack(size, size);
   }

   long getPrimaryDelay();

   long getSecondaryDelay();

   float getThreshold();

   /** The same values under the names AnimationTimingDefaults gives them. */
   default long getPrimaryColor() {
      return getPrimaryDelay();
   }

   default long getSecondaryColor() {
      return getSecondaryDelay();
   }

   default float getStrokeWidth() {
      return getThreshold();
   }
}
