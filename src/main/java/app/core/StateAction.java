package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * The click of ContentLambda2's panel button (kind 0, flag false): built with the panel's second,
 * third and fourth states. GUESS: the first commit lacks the body; kind 0 starts the list over:
 * the index state (second) goes back to 0 and the source state (third) is cleared. The first state
 * and the flag are kept for the other kinds, which the first commit never builds.
 */
public final class StateAction implements Action {
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;
    public final int kind;
    public final boolean flag;

    public StateAction(MutableState first, MutableState second, MutableState third, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object a() {
        second.setValue(0);
        third.setValue(null);
        return Unit.INSTANCE;
    }
}
