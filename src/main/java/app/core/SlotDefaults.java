package app.core;

import androidx.compose.runtime.Composer;

/** Composer.Empty (the never-written remember slot) under the name the lowered code reads. */
public final class SlotDefaults {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private SlotDefaults() {
    }
}
