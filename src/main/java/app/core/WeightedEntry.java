/*
 * Comparable entry holding a mutable weight and a fixed owner. For example, weights 3, 1 and 2
 * sort as 3, 2, 1, and equal weights compare as 0.
 */
package app.core;

import app.core.ew0;

public final class WeightedEntry implements Comparable {
   public double weight;
   public final ew0 owner;

   public WeightedEntry(ew0 owner) {
      this.owner = owner;
   }

   // Orders by descending weight
   @Override
   public final int compareTo(Object other) {
      return Double.compare(((WeightedEntry)other).weight, this.weight);
   }
}
