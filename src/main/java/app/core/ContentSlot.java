package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Holder of the current overlay composable (a Function2 of Composer and changed flags), or null. */
public final class ContentSlot {
    public static final MutableState current = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    private ContentSlot() {
    }
}
