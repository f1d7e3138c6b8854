package app.core;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * PrefsCache (the in-memory cache of user-store values) under the names BookDeleteTask uses:
 * the same lock, the same entry map, refresh drops every entry.
 */
public final class StorageCache {
    private StorageCache() {
    }

    public static final ReentrantLock lock = PrefsCache.lock;

    public static final HashMap<String, Object> entries = PrefsCache.entries;

    public static void refresh() {
        PrefsCache.refresh();
    }

    /**
     * The entry key of a "study_plan" key (the one store whose entry BookDeleteTask evicts by
     * key: the book's "plan_" + id, cached there by StudyPlanHolder.load / StudyPlanSaver).
     */
    public static String cacheKey(AppContext context, String key) {
        return PrefsCache.cacheKey(context, "study_plan", key);
    }
}
