/*
 * Value class pairing a width with a Brush. Equality and hashing cover both fields, and toString
 * formats the width through qn0.b.
 */
package o;

import androidx.compose.ui.graphics.Brush;

public final class lq {
   public final float a;
   public final Brush b;

   public lq(float width, Brush brush) {
      this.a = width;
      this.b = brush;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof lq) {
            lq stroke = (lq)other;
            // The width is compared through qn0.a rather than ==, and the brush through equals.
            if (qn0.a(this.a, stroke.a) && this.b.equals(stroke.b)) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The hash is 31 times Float.hashCode(width) plus the brush's hash.
      int hash = Float.hashCode(this.a);
      return this.b.hashCode() + hash * 31;
   }

   @Override
   public final String toString() {
      return "BorderStroke(width=" + qn0.b(this.a) + ", brush=" + this.b + ")";
   }
}
