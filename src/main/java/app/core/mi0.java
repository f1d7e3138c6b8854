package app.core;

import androidx.compose.runtime.MutableState;

/** Compose mutableStateOf(value) under its minified name, see ChapterPanel.mutableValueOf. */
public final class mi0 {
    private mi0() {
    }

    public static MutableState w(Object value) {
        return ChapterPanel.mutableValueOf(value);
    }
}
