package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The job StudyTaskCoroutine starts in its scope when a finished analysis found no keywords
 * (new StudyScreenLambda(2, null, 2), launched with Toaster2.launch). Only that construction is in
 * the first commit, not the body it ran: this one completes at once and does nothing.
 */
public final class StudyScreenLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int value;
    public final int kind;

    public StudyScreenLambda(int value, Continuation completion, int kind) {
        super(2, completion);
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StudyScreenLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StudyScreenLambda(this.value, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
