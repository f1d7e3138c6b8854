/*
 * Returns an okio Segment to okio's shared pool for reuse.
 */
package app.core;

import okio.Segment;
import okio.SegmentPool;

/** okio SegmentPool.recycle. */
public final class SegmentRecycler {
    public static void recycle(Segment segment) {
        SegmentPool.recycle(segment);
    }
}
