package app.core;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;

/**
 * GUESS: the study card's next button: moves the position state one item on while the word list
 * has one, and calls onNext after the last item.
 */
public final class NextAction implements Action {
    public final int position;
    public final List wordList;
    public final List queue;
    public final Action onNext;
    public final MutableState positionState;

    public NextAction(int position, List wordList, List queue, Action onNext, MutableState positionState) {
        this.position = position;
        this.wordList = wordList;
        this.queue = queue;
        this.onNext = onNext;
        this.positionState = positionState;
    }

    @Override
    public Object a() {
        if (this.position + 1 < this.wordList.size()) {
            this.positionState.setValue(this.position + 1);
        } else {
            this.onNext.a();
        }
        return Unit.INSTANCE;
    }
}
