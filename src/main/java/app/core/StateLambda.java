package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Kind 7: the book-list dialog's confirm label (DispatchContent default kind), GUESS "确定".
 * Kind 27: the speech dialog's dismiss action: flag = false.
 * Kind 16: QuizCardContent's cards button: shows the practice-set picker (flag = true).
 */
public final class StateLambda implements Action, Function3<Object, Object, Object, Object> {
    public final MutableState state;
    public final int kind;

    public StateLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        this.state.setValue(this.kind == 16 ? Boolean.TRUE : Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return new LabelContent("\u786e\u5b9a").invoke(scope, composer, changed);
    }
}
