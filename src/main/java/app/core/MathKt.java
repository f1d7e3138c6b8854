package app.core;

import androidx.compose.ui.Modifier;

public class MathKt {
    /** The "复制邮箱" (copy the report address) button's label, LabeledButtonContent 1, as a composable singleton. */
    public static final kotlin.jvm.functions.Function3 content = new i60(-1130624514, new LabeledButtonContent(1), false);

    /** The inspectable wrapper of QuizSheet's insets padding: the modifier itself (see InsetsSides). GUESS. */
    public static Modifier applyInsetsSides(Modifier modifier, InsetsSides sides) {
        return modifier;
    }
}
