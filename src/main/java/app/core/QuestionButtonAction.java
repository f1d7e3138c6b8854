package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * The onClick of the keyword button under a question (KeywordHighlighter mode 0). GUESS: it opens
 * the keyword picker for this question by putting the question into the third holder; the picker's
 * save (KeywordHighlighter mode 2) then bumps the two counters.
 */
public final class QuestionButtonAction implements Action {
    public final String kp;
    public final String col;
    public final QuestionItem question;
    public final MutableState pos;
    public final MutableState zfn;
    public final MutableState rc;

    public QuestionButtonAction(String kp, String col, QuestionItem question, MutableState pos, MutableState zfn, MutableState rc) {
        this.kp = kp;
        this.col = col;
        this.question = question;
        this.pos = pos;
        this.zfn = zfn;
        this.rc = rc;
    }

    @Override
    public Object a() {
        this.rc.setValue(this.question);
        return Unit.INSTANCE;
    }
}
