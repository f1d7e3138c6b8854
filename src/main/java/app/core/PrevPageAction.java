package app.core;

import androidx.compose.runtime.MutableState;

/**
 * The quiz page Previous button: the page index state goes to page - 1, not below 0.
 * GUESS: the body is not in the first commit; kind is kept as passed (1).
 */
public final class PrevPageAction implements Action {
    public final int page;
    public final int kind;
    public final MutableState state;

    public PrevPageAction(int page, int kind, MutableState state) {
        this.page = page;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object a() {
        state.setValue(Math.max(page - 1, 0));
        return kotlin.Unit.INSTANCE;
    }
}
