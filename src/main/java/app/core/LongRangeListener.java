/*
 * Single-method callback that receives a range as two longs, start and end.
 */
package app.core;

public interface LongRangeListener {
   void onRangeChanged(long start, long end);
}
