package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** MaterialTheme's typography local: LocalStringResources.current under the name QuizCardContent uses. */
public final class TypographyLocal {
    public static final ProvidableCompositionLocal<TextStyles> CURRENT = LocalStringResources.current;

    private TypographyLocal() {
    }
}
