/*
 * Gives a view model a store of closeable resources and a clear step that closes every keyed and
 * extra resource under the store's lock, then runs the onCleared hook.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;

public abstract class ClearableViewModel extends androidx.lifecycle.ViewModel {
    public final app.core.CloseableStore registry;

    public ClearableViewModel() {
        this.registry = new app.core.CloseableStore();
    }

    public final void clear() {
        app.core.CloseableStore registry = this.registry;
        // The closed flag is set before anything is closed, so a second clear call skips the
        // closing and only runs onCleared again.
        if (registry != null && !registry.closed) {
            registry.closed = true;
            Object obj = registry.lock;
            synchronized (obj) {
                // Keyed entries are closed but stay in the map; only the extras list is emptied
                // afterwards.
                for (AutoCloseable autoCloseable : (Collection<AutoCloseable>) registry.keyed.values()) {
                    app.core.CloseableStore.closeQuietly(autoCloseable);
                }

                Iterator iterator = registry.extras.iterator();

                while (iterator.hasNext()) {
                    app.core.CloseableStore.closeQuietly((AutoCloseable)iterator.next());
                }

                registry.extras.clear();
            }
        }

        this.onCleared();
    }

    /**
     * Empty hook for subclasses, called on every clear after the resources are handled.
     */
    public void onCleared() {
    }
}
