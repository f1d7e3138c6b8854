package app.core;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;

/**
 * GUESS: the study card's "上一条" (previous item) action: moves the position state one item back
 * while there is one.
 */
public final class QuizNavigator implements Action {
    public final int position;
    public final List wordList;
    public final List queue;
    public final MutableState positionState;

    public QuizNavigator(int position, List wordList, List queue, MutableState positionState) {
        this.position = position;
        this.wordList = wordList;
        this.queue = queue;
        this.positionState = positionState;
    }

    @Override
    public Object a() {
        if (this.position > 0) {
            this.positionState.setValue(this.position - 1);
        }
        return Unit.INSTANCE;
    }
}
