/*
 * Adapts the question-type menu content to a three-argument function. invoke casts its scope and
 * composer and forwards them, with the options and the selected and expanded states, to
 * questionTypeMenuItems.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The search dialog's question-type menu content (the lowered dropdown wraps it as a composable lambda). */
public final class QuestionTypeMenuItems implements Function3 {
    private final List options;
    private final MutableState selected;
    private final MutableState expanded;

    public QuestionTypeMenuItems(List options, MutableState selected, MutableState expanded) {
        this.options = options;
        this.selected = selected;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The incoming changed argument is ignored; 0 is passed as the flags on every call.
        ScreenLambdaSearchJoinsKt.questionTypeMenuItems((ColumnScope) scope, options, selected, expanded, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
