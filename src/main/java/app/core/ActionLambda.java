package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click action of the search dialog (ScreenLambda case 2). Kind 16: the clear button, query = "".
 * Kind 17: the question-type selector, expanded = true. Kind 18: the type menu's dismiss,
 * expanded = false.
 */
public final class ActionLambda implements Function0 {
    public final MutableState state;
    public final int kind;

    public ActionLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 16) {
            this.state.setValue("");
        } else {
            this.state.setValue(this.kind == 17);
        }
        return Unit.INSTANCE;
    }
}
