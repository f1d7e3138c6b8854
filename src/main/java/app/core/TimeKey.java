package app.core;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/** Composition locals read by key: densityLocal = Compose's LocalDensity. */
public final class TimeKey {
    public static final CompositionLocal densityLocal = CompositionLocalsKt.getLocalDensity();

    /** LocalDensity as the providable local (ComposableLambda2's default kind provides a scaled density). */
    public static final androidx.compose.runtime.ProvidableCompositionLocal LOCAL_DENSITY = CompositionLocalsKt.getLocalDensity();

    private TimeKey() {
    }

    /** LocalFocusManager (QuizComposables.QuestionCard clears the focus on the keyboard's Done). */
    public static final CompositionLocal key = CompositionLocalsKt.getLocalFocusManager();
}
