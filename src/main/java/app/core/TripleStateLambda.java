package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * GUESS (written from ChatScreenLambda, its only caller): the keyword field's onDone keyboard action
 * (its argument is the KeyboardActionScope); does what the add button does, see TripleStateAction.
 */
public final class TripleStateLambda implements Function1 {
    public final int kind;
    public final MutableState inputState;
    public final MutableState messageState;
    public final MutableState listState;

    public TripleStateLambda(int kind, MutableState inputState, MutableState messageState, MutableState listState) {
        this.kind = kind;
        this.inputState = inputState;
        this.messageState = messageState;
        this.listState = listState;
    }

    @Override
    public Object invoke(Object scope) {
        return new TripleStateAction(this.inputState, this.messageState, this.listState, 1, false).a();
    }
}
