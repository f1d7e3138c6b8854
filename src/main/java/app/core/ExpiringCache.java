/*
 * Keeps a single CachedItem that getCached returns until it is more than 240000 ms older than
 * cachedAt, then clears it; remainingSeconds measures the time elapsed since j against the
 * millisecond value held in nowState.
 */
package app.core;

import app.core.el2;

public final class ExpiringCache {
    public static CachedItem cachedValue;
    public static long cachedAt;
    public static final el2 textState = ChapterPanel.stateOf("");
    public static final el2 nowState = ChapterPanel.stateOf(0L);

    public static CachedItem getCached() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        CachedItem cachedItem = cachedValue;
        if (cachedItem == null) {
            return null;
        }
        if (jCurrentTimeMillis - cachedAt > 240000) {
            cachedValue = null;
            return null;
        }
        return cachedItem;
    }

    public static int remainingSeconds(long j) {
        long jLongValue = ((Number) nowState.getValue()).longValue() - j;
        if (jLongValue < 0) {
            jLongValue = 0;
        }
        // Rounds up to whole seconds: 1 ms gives 1, 1001 ms gives 2, and a j later than nowState
        // gives 0.
        return (int) ((jLongValue + 999) / 1000);
    }
}
