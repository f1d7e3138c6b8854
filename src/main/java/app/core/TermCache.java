package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Access-ordered LRU map bounded by the stream's maxCacheEntries.
 * The evicted value is handed to the stream as its spare buffer.
 */
public final class TermCache extends LinkedHashMap {
    public final RandomAccessByteStream stream;

    public TermCache(RandomAccessByteStream randomAccessByteStream) {
        // The third argument true makes iteration follow access order, so each get moves its entry
        // to the newest position.
        super(1000, 0.75f, true);
        this.stream = randomAccessByteStream;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        RandomAccessByteStream randomAccessByteStream = this.stream;
        // The check runs once per insertion and removes at most one entry.
        boolean evict = size() > randomAccessByteStream.maxCacheEntries;
        if (evict) {
            // This replaces any spare buffer already held.
            randomAccessByteStream.spareBuffer = (byte[]) entry.getValue();
        }
        return evict;
    }
}
