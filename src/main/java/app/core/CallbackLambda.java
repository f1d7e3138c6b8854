package app.core;

import java.util.List;

import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function1;

/**
 * Id 13: the pending-file update after chapter splitting (QuestionLoadCoroutine id 0). GUESS from
 * the caller: the file stops showing "chapter detecting"; on success (a Pair of chapter starts and
 * chapter texts) both lists replace the file's, on failure they stay as they were.
 */
public final class CallbackLambda implements Function1 {
    public final int kind;
    public final Object outcome;

    public CallbackLambda(int kind, Object outcome) {
        this.kind = kind;
        this.outcome = outcome;
    }

    @Override
    public final Object invoke(Object obj) {
        PendingFile current = (PendingFile) obj;
        if (this.outcome instanceof Failure) {
            return PendingFile.copy(current, null, null, null, 4095 & ~1024);
        }
        Pair pair = (Pair) this.outcome;
        return PendingFile.copy(current, (List) pair.getFirst(), (List) pair.getSecond(), null, 4095 & ~(32 | 64 | 1024));
    }
}
