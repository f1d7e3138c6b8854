package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * GUESS (written from ChatScreenLambda, its only caller): the keyword field's onValueChange. Stores the
 * new text and clears the message.
 */
public final class PairStateLambda implements Function1 {
    public final MutableState inputState;
    public final MutableState messageState;
    public final int kind;

    public PairStateLambda(MutableState inputState, MutableState messageState, int kind) {
        this.inputState = inputState;
        this.messageState = messageState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        this.inputState.setValue((String) text);
        this.messageState.setValue(null);
        return Unit.INSTANCE;
    }
}
