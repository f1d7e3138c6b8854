package app.core;

import androidx.compose.runtime.SnapshotMutableLongStateImpl;

/** Compose's snapshot MutableLongState (the parcelable one is not public); set is setLongValue. */
public class LongValue extends SnapshotMutableLongStateImpl {
    public LongValue(long value) {
        super(value);
    }

    public final void set(long value) {
        setLongValue(value);
    }
}
