package app.core;

/**
 * QuizStore's cache as a store rewrite brackets it: begin clears it, record drops the rewritten
 * key's entry (InputFrame.begin / publish).
 */
public final class ChangeLog {
    public final InputFrame cache;

    public ChangeLog(InputFrame cache) {
        this.cache = cache;
    }

    public final void begin() {
        cache.begin();
    }

    public final void record(String cacheKey) {
        cache.publish(cacheKey);
    }
}
