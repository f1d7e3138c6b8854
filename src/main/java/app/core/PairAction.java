package app.core;

import kotlin.jvm.functions.Function1;

/**
 * An onClick that hands one captured value to a callback. Kind 8 (LambdaWrapper's practice-set
 * card): first is the callback, second the set it is called with.
 */
public final class PairAction implements Action {
    public final Object first;
    public final int kind;
    public final Object second;

    public PairAction(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object a() {
        ((Function1) this.first).invoke(this.second);
        return kotlin.Unit.INSTANCE;
    }
}
