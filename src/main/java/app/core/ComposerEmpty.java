package app.core;

import androidx.compose.runtime.Composer;

/** Composer.Empty (the "nothing remembered yet" slot value) under the name ScreenLambda compares with. */
public final class ComposerEmpty {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerEmpty() {
    }
}
