package app.core;

import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

/** A snapshot float state (Compose mutableFloatStateOf); get/set read and write its floatValue. */
public class FloatValue extends SnapshotMutableFloatStateImpl {
    public FloatValue(float value) {
        super(value);
    }

    public float get() {
        return getFloatValue();
    }

    public void set(float value) {
        setFloatValue(value);
    }
}
