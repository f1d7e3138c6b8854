/*
 * Computes a value once on first use, with thread-safe double-checked locking. A volatile read
 * serves later calls without locking. The first caller to see the sentinel takes the lock on this
 * object and runs the initializer. If the initializer throws, the sentinel stays, so the next call
 * runs it again. A null result counts as initialized.
 */
package app.core;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazy implements Lazy, Serializable {
    public volatile Object _value;
    public Action initializer;
    public final Object lock;

    public SynchronizedLazy(Action initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this._value = SharedHelper.uninitialized;
        this.lock = this;
    }

    @Override
    public final Object getValue() {
        Object obj = this._value;
        SharedHelper uninitialized = SharedHelper.uninitialized;
        if (obj != uninitialized) {
            return obj;
        }
        // The value is re-read inside the lock because another thread may have initialized it
        // between the first check and acquiring the lock.
        synchronized (this.lock) {
            obj = this._value;
            if (obj == uninitialized) {
                Action action = this.initializer;
                Intrinsics.checkNotNull(action);
                obj = action.invoke();
                this._value = obj;
                // The initializer is dropped after success so anything it captured can be
                // released. It is never needed again because the sentinel is gone.
                this.initializer = null;
            }
        }
        return obj;
    }

    @Override
    public final boolean isInitialized() {
        return this._value != SharedHelper.uninitialized;
    }

    public final String toString() {
        // Never triggers initialization; an uninitialized lazy reports a fixed message instead.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
