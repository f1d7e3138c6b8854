package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Shared composables under the name QuizCardContent calls them by. */
public final class CommonComposables {
    private CommonComposables() {
    }

    /** Spacer(modifier), see Widgets.spacer. */
    public static void spacer(Composer composer, Modifier modifier) {
        Widgets.spacer(composer, modifier);
    }

    /** The cards (practice-set picker) button's content: "练习记录". GUESS: label. */
    public static final kotlin.jvm.functions.Function3 CARDS_BUTTON_CONTENT = QuizJoinsKt.quizButtonLabel("练习记录");

    /** The finish button's content: "完成". GUESS: label. */
    public static final kotlin.jvm.functions.Function3 FINISH_BUTTON_CONTENT = QuizJoinsKt.quizButtonLabel("完成");

    /** The previous-question button's content: "上一题". */
    public static final kotlin.jvm.functions.Function3 PREVIOUS_BUTTON_CONTENT = QuizJoinsKt.quizButtonLabel("上一题");

    /**
     * material3 TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content); the
     * flag words are R8's and are recomputed (QuizTextButton); defaults' bit 4 leaves enabled at its
     * default, true.
     */
    public static void textButton(Action onClick, Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape shape, Object colors,
            Object contentPadding, kotlin.jvm.functions.Function3 content, Composer composer, int changed, int defaults) {
        QuizJoinsKt.quizTextButton(onClick, modifier, enabled || (defaults & 4) != 0, shape, content, composer);
    }
}
