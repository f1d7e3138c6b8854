package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** material3 LocalContentColor read as the app's colour box (ContentColorLocals.localContentColor). */
public final class ContentColorLocal {
    public static final ProvidableCompositionLocal<ColorValue> current = ContentColorLocals.localContentColor;

    private ContentColorLocal() {
    }
}
