package app.core;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The closeables of a ClearableViewModel (androidx.lifecycle ViewModelImpl: its lock, keyed map and
 * extra closeables are private there, so the first-commit copy reads them here).
 */
public final class CloseableStore {
    public final Object lock = new Object();
    public final Map keyed = new LinkedHashMap();
    public final Set extras = new LinkedHashSet();
    public volatile boolean closed;

    /** ViewModelImpl.closeWithRuntimeException. */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
