package app.core;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * The quiz page Next button: the page index state goes to page + 1, not past the last question.
 * GUESS: the body is not in the first commit.
 */
public final class NextPageAction implements Action {
    public final int page;
    public final List list;
    public final MutableState state;

    public NextPageAction(int page, List list, MutableState state) {
        this.page = page;
        this.list = list;
        this.state = state;
    }

    @Override
    public Object a() {
        state.setValue(Math.min(page + 1, CollectionsKt.getLastIndex(list)));
        return kotlin.Unit.INSTANCE;
    }
}
