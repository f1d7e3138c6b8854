package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ac {
    /** RecomposeScopeImplKt.updateChangedFlags: the changed flags a restarted composable passes on. */
    public static int Y(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /**
     * Called first inside the book sheet with (color 0, modifier null) and both defaults. GUESS: what it
     * shows is not determinable from the code; it composes nothing here.
     */
    public static void b(long color, Object modifier, Composer composer, int changed, int defaults) {
    }

    /** The keyword button's label under a question (KeywordHighlighter mode 0), ChapterDialogTexts.keywordButton. */
    public static final Object j = ChapterDialogTexts.keywordButton;

    /** A label composable (ChapterActionLambda kind 0 restarts it), see ChapterActionLambdaJoins.LabelText. */
    public static void t(String label, Composer composer, int changed) {
        ChapterActionLambdaJoins.LabelText(label, composer, changed);
    }
}
