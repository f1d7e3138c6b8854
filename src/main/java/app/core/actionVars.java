package app.core;

import kotlin.Unit;

/** The Action organize hands to every request (R8 lambda kind 3). GUESS: a no-op. */
public final class actionVars implements Action {
    public final int kind;

    public actionVars(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        return Unit.INSTANCE;
    }
}
