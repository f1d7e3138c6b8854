package app.core;

import android.util.LruCache;

/**
 * QuizStore's shared cache of parsed quiz values: an LRU cache holding at most maxSize entries
 * (android.util.LruCache); clear drops them all.
 */
public final class InputFrame extends LruCache<String, Object> {
    public InputFrame(int maxSize) {
        super(maxSize);
    }

    public final void clear() {
        evictAll();
    }
}
