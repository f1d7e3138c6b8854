/*
 * Immutable pair of a text and a marked flag, with value-based equality, hashing and a readable
 * toString.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TextRun {
   public final String text;
   public final boolean marked;

   public TextRun(String text, boolean marked) {
      // A null text is rejected here with an exception before any field is set.
      Intrinsics.checkNotNullParameter(text, "text");
      this.text = text;
      this.marked = marked;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TextRun) {
            TextRun run = (TextRun)other;
            // Two runs are equal only when both the text and the flag match; for example, the same
            // text with a different flag is unequal.
            if (Intrinsics.areEqual(this.text, run.text) && this.marked == run.marked) {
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

   public int hashCode() {
      int hash = this.text.hashCode();
      // The hash is 31 times text.hashCode() plus Boolean.hashCode(marked), combining the same two
      // fields that equals compares.
      return Boolean.hashCode(this.marked) + hash * 31;
   }

   public String toString() {
      return "Run(text=" + this.text + ", marked=" + this.marked + ")";
   }
}
