package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The label of ContentLambda2's panel button (a RowScope content): the state's value and the
 * number passed in. GUESS: the first commit lacks the body (see ActionHandler2Joins.TimedLabel).
 */
public final class TimedStateContent implements Function3 {
    public final long amount;
    public final MutableState state;

    public TimedStateContent(long amount, MutableState state) {
        this.amount = amount;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ActionHandler2Joins.TimedLabel(amount, state.getValue(), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
