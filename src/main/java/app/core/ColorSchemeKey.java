package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** material3 LocalContentColor read as the app's colour box (ContentColorLocals.localContentColor). */
public final class ColorSchemeKey {
    public static final ProvidableCompositionLocal<ColorValue> LOCAL = ContentColorLocals.localContentColor;

    private ColorSchemeKey() {
    }
}
