package app.core;

import android.util.LruCache;

import java.util.concurrent.locks.ReentrantLock;

/**
 * QuizStore's shared cache of parsed quiz values: an LRU cache holding at most maxSize entries
 * (android.util.LruCache); clear drops them all.
 */
public final class InputFrame extends LruCache<String, Object> {
    /**
     * The lock StudyTaskLambda holds around its presence check. LruCache guards its own map, so
     * this lock only orders the callers that take it.
     */
    public final ReentrantLock lock = new ReentrantLock();

    public InputFrame(int maxSize) {
        super(maxSize);
    }

    public final void clear() {
        evictAll();
    }

    /** Start of a store rewrite: clear (as QuizStore.appendQuestions does before writing). */
    public final void begin() {
        clear();
    }

    /** End of a store rewrite: drops the rewritten key's entry, so the next read reparses it. */
    public final void publish(String key) {
        remove(key);
    }

    /** After a sync import: drops every cached value. */
    public final void reset() {
        clear();
    }

    /** Before a store rewrite (QuizGenerator): clear. */
    public final void invalidate() {
        clear();
    }

    /** After a store rewrite (QuizGenerator): drops the rewritten key's cached entry, as publish. */
    public final void update(String key) {
        publish(key);
    }
}
