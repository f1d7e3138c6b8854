/*
 * Sets up the shared zero-length float array emptyFloats in a static initializer, after first
 * running the hash-table sizing steps for a capacity derived from zero.
 */
package app.core;

public abstract class EmptyFloatArrays {
  // Shared empty array.
  public static final float[] emptyFloats;

  static {
      long[] metadata = HashTableHelpers.EMPTY_METADATA;
      int capacity = HashTableHelpers.capacityFor(0);
      int max;
      if (capacity > 0) {
          max = Math.max(7, HashTableHelpers.roundUpCapacity(capacity));
      } else {
          max = 0;
      }
      if (max != 0) {
          metadata = new long[(max + 15 & ~7) >> 3];
          java.util.Arrays.fill(metadata, -9187201950435737472L);
      }
      // index picks the 8-byte metadata word that holds slot max, and shift is that slot's bit
      // offset. For max 7: word 0, shift 56, so the top byte becomes all ones.
      int index = max >> 3;
      int shift = (max & 7) << 3;
      long word = metadata[index];
      long mask = 255L << shift;
      metadata[index] = word & ~mask | mask;
      float[] values = new float[max];
      emptyFloats = new float[0];
  }
}
