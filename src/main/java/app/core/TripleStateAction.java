package app.core;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * GUESS (the body is not in the first commit; written from ChatScreenLambda, its only caller): the
 * keyword panel's add action. Adds the trimmed input to the keyword list unless it is blank or already
 * there, then clears the input and the message.
 */
public final class TripleStateAction implements Action {
    public final MutableState inputState;
    public final MutableState messageState;
    public final MutableState listState;
    public final int kind;
    public final boolean flag;

    public TripleStateAction(MutableState inputState, MutableState messageState, MutableState listState, int kind, boolean flag) {
        this.inputState = inputState;
        this.messageState = messageState;
        this.listState = listState;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object a() {
        String keyword = StringsKt.trim((CharSequence) (String) this.inputState.getValue()).toString();
        if (keyword.length() == 0) {
            return kotlin.Unit.INSTANCE;
        }
        List list = (List) this.listState.getValue();
        if (list.contains(keyword)) {
            // GUESS: wording.
            this.messageState.setValue("关键词已存在");
            return kotlin.Unit.INSTANCE;
        }
        this.listState.setValue(CollectionsKt.plus(list, keyword));
        this.inputState.setValue("");
        this.messageState.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
