/*
 * Holds constants for fling physics: a is the platform scroll friction, and c is one less than b.
 */
package o;

import android.view.ViewConfiguration;

public abstract class lq0 {
   public static final float a;
   // Deceleration rate of the fling spline
   public static final double b;
   public static final double c;

   static {
      a = ViewConfiguration.getScrollFriction();
      // ln 0.78 / ln 0.9 is about 2.358, which makes c about 1.358.
      b = Math.log(0.78D) / Math.log(0.9D);
      c = b - 1.0D;
   }
}
