package app.core;

import androidx.compose.runtime.SnapshotMutableIntStateImpl;

/** A snapshot int state (Compose mutableIntStateOf); currentValue reads its intValue. */
public class GlyphCache extends SnapshotMutableIntStateImpl {
    public GlyphCache(int value) {
        super(value);
    }

    public int currentValue() {
        return getIntValue();
    }
}
