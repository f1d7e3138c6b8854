package app.core;

import androidx.compose.runtime.DisposableEffectScope;

/** Shared objects: EFFECT_SCOPE is the scope a DisposableEffect block runs in (Compose's own is private). */
public final class Singletons {
    public static final DisposableEffectScope EFFECT_SCOPE = new DisposableEffectScope();

    private Singletons() {
    }

    /** The keyword field's placeholder (ChatScreenLambda). GUESS: wording. */
    public static final kotlin.jvm.functions.Function2 PLACEHOLDER_LAMBDA = QuizJoinsKt.quizLabel("输入关键词");

    /** The keyword panel's add button label (ChatScreenLambda). GUESS: wording. */
    public static final kotlin.jvm.functions.Function3 BUTTON_LAMBDA = QuizJoinsKt.quizButtonLabel("添加");
}
