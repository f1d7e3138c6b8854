/*
 * Wraps an already-loaded Android Typeface as a Compose TypefaceResult; loaded is only ever set to
 * true, so getCacheable reports every holder as cacheable.
 */
package app.core;

import android.graphics.Typeface;
import androidx.compose.ui.text.font.TypefaceResult;

public final class TypefaceHolder implements TypefaceResult {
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

    /** TypefaceResult.Immutable's cacheable flag: an already-loaded typeface may be cached. */
    @Override
    public final boolean getCacheable() {
        return this.loaded;
    }
}
