package app.core;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;

/** The window insets a screen pads by; k = WindowInsets.systemBars (GUESS: which insets). */
public final class yv2 {
    public final WindowInsets k;

    public yv2(WindowInsets k) {
        this.k = k;
    }

    /** WindowInsets.systemBars read in this composition. */
    public static yv2 g(Composer composer) {
        return new yv2(WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 0));
    }
}
