/*
 * Composable lambda that, for variant 0, draws an app button with the lambda from
 * StudyScreenKt.getLoadingLambda() and a click handler that is a StateActionWrapper over content
 * and stateHolder. Every other variant returns Unit without drawing anything.
 */
package app.core;


import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeLambdaWrapper implements Function2 {
    public final Action content;
    public final int variant;
	public final MutableState stateHolder;

    public ComposeLambdaWrapper(Action variableRegisteredAction, MutableState variableNewState, int variant) {
        this.variant = variant;
        this.content = variableRegisteredAction;
        this.stateHolder = variableNewState;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.variant) {
            case 0: {
                Composer p = (Composer) composer;
                int flags = (Integer) i;
                // When shouldExecute returns false, skipToGroupEnd keeps the button that was
                // already composed instead of drawing it again.
                if (p.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Action action = content;
                    boolean changed = p.changed(action);
                    Object value = p.rememberedValue();
                    // The wrapper is remembered and rebuilt only on first composition or when
                    // content changes, so appButton gets the same handler across recompositions;
                    // stateHolder is not part of that key.
                    if (changed || value == Composer.Companion.getEmpty()) {
                        value = new StateActionWrapper(action, stateHolder, 2);
                        p.updateRememberedValue(value);
                    }
                    AppUtils2.appButton((Action) value, null, false, false, null, 0L, 0L, null, StudyScreenKt.getLoadingLambda(), p, 0x6000000, 0xfe);
                } else {
                    p.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
