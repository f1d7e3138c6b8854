/*
 * Hash key wrapping one or two ints, where the first value normally identifies the key on its own.
 * When the first value is 12, the second also counts. Two type-12 keys that each have two values
 * are equal only if their second values match, and such a key hashes as second XOR 12. For
 * example, [12, 5] hashes to 9. Any other first value compares and hashes alone, so [5] equals [5,
 * 7].
 */
package app.core;

import java.util.Arrays;

public final class IntArrayKey {
   public int[] values;

   public IntArrayKey(int type) {
      this.values = new int[]{type};
   }

   public IntArrayKey(int type, int extra) {
      this.values = new int[]{type, extra};
   }

   public IntArrayKey() {
      this.values = null;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if (other instanceof IntArrayKey) {
         int[] own = this.values;
         int first = own[0];
         IntArrayKey key = (IntArrayKey)other;
         int compared = first;
         // Type 12 also compares its second value
         if (first == 12) {
            int[] others = key.values;
            compared = first;
            if (others[0] == 12) {
               if (own.length > 1 && others.length > 1) {
                  first = own[1];
                  compared = others[1];
                  if (first == compared) {
                     result = true;
                  }
                  return result;
               }

               // Type-12 keys where either side lacks a second value match only on equal length.
               // For example, [12] equals [12] but not [12, 5].
               return own.length == others.length;
            }
         }

         return compared == key.values[0];
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int[] own = this.values;
      int first = own[0];
      if (first == 12 && own.length > 1) {
         return own[1] ^ first;
      } else {
         return first;
      }
   }

   @Override
   public final String toString() {
      return Arrays.toString(this.values);
   }
}
