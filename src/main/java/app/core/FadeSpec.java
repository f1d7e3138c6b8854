/*
 * Immutable value that pairs a target alpha with the Compose animation spec used to reach it, with
 * value equality over both fields.
 */
package app.core;

import androidx.compose.animation.core.FiniteAnimationSpec;
public final class FadeSpec {
   public final float alpha;
   public final FiniteAnimationSpec animationSpec;

   public FadeSpec(float var1, FiniteAnimationSpec var2) {
      super();
      this.alpha = var1;
      this.animationSpec = var2;
   }

   @Override
   public boolean equals(Object var1) {
      if (this == var1) {
         return true;
      } else if (!(var1 instanceof FadeSpec)) {
         return false;
      } else {
         FadeSpec var2 = (FadeSpec)var1;
         // Unlike ==, Float.compare treats NaN as equal to itself and treats 0.0f as different
         // from -0.0f.
         if (Float.compare(this.alpha, var2.alpha) != 0) {
            return false;
         } else {
            return Checks.equal(this.animationSpec, var2.animationSpec);
         }
      }
   }

   @Override
   public int hashCode() {
      int var2 = Float.hashCode(this.alpha);
      // Combines the hashes as spec hash plus 31 times alpha hash, covering the same fields that
      // equals compares.
      return this.animationSpec.hashCode() + var2 * 31;
   }

   @Override
   public String toString() {
      return "Fade(alpha=" + this.alpha + ", animationSpec=" + this.animationSpec + ')';
   }
}
