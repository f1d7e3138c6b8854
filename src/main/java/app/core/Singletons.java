package app.core;

import androidx.compose.runtime.DisposableEffectScope;

/** Shared objects: EFFECT_SCOPE is the scope a DisposableEffect block runs in (Compose's own is private). */
public final class Singletons {
    public static final DisposableEffectScope EFFECT_SCOPE = new DisposableEffectScope();

    private Singletons() {
    }
}
