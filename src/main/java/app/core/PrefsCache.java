package app.core;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.functions.Function0;

/**
 * In-memory cache of values read from the user stores (book_store, study_plan, imported_terms ...):
 * one entry per store and key, scoped to the signed-in user like QuizStore.scopedKey. Writers put the
 * new value after saving it; clear / invalidate / refresh drop every entry (account switch, data
 * deleted or replaced), so the next read loads from the store again.
 */
public final class PrefsCache {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final ReentrantLock LOCK = lock;
    private static final HashMap<String, Object> values = new HashMap<>();
    /** The entry map itself, for callers that evict one entry under the lock (StorageCache.entries). */
    public static final HashMap<String, Object> entries = values;

    private PrefsCache() {
    }

    private static String entryKey(AppContext context, String store, String key) {
        String suffix = UserDataStore.userStoreSuffix(context);
        return (suffix == null ? "" : suffix) + "|" + store + "|" + key;
    }

    /** The entry key of store/key (StorageCache.cacheKey). */
    public static String cacheKey(AppContext context, String store, String key) {
        return entryKey(context, store, key);
    }

    /** The cached value of store/key, loaded with loader (and cached) on a miss. */
    public static Object getOrLoad(AppContext context, String store, String key, Function0 loader) {
        String entry = entryKey(context, store, key);
        lock.lock();
        try {
            if (values.containsKey(entry)) {
                return values.get(entry);
            }
        } finally {
            lock.unlock();
        }
        Object value = loader.invoke();
        lock.lock();
        try {
            values.put(entry, value);
        } finally {
            lock.unlock();
        }
        return value;
    }

    public static Object getOrCompute(String store, String key, Function0 loader) {
        return getOrLoad(AppContext.INSTANCE, store, key, loader);
    }

    public static void put(AppContext context, String store, String key, Object value) {
        String entry = entryKey(context, store, key);
        lock.lock();
        try {
            values.put(entry, value);
        } finally {
            lock.unlock();
        }
    }

    public static void putCachedValue(AppContext context, String store, String key, Object value) {
        put(context, store, key, value);
    }

    public static void cacheBoolean(AppContext context, String store, String key, boolean value) {
        put(context, store, key, Boolean.valueOf(value));
    }

    public static void clear() {
        lock.lock();
        try {
            values.clear();
        } finally {
            lock.unlock();
        }
    }

    public static void invalidate() {
        clear();
    }

    public static void refresh() {
        clear();
    }
}
