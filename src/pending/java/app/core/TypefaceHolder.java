package app.core;

import android.graphics.Typeface;

/**
 * Wraps an already-loaded typeface; loaded is always true.
 */
public final class TypefaceHolder implements ValueSource {
    public final boolean loaded;
    public final Object value;

    public TypefaceHolder(Typeface typeface) {
        this.value = typeface;
        this.loaded = true;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
