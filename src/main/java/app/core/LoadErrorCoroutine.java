package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A failed document load (QuestionLoadCoroutine id 1) on the caller's scope. GUESS (the first
 * commit lacks the body): loading ends and the failure's message (importDocument's user-facing
 * text) goes to the detail line; the scope and count cell are held as the caller hands them.
 */
public final class LoadErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable $failure;
    public final MutableState $loading;
    public final MutableState $detail;
    public final CoroutineScope $scope;
    public final MutableState $count;

    public LoadErrorCoroutine(Throwable failure, MutableState loading, MutableState detail, CoroutineScope scope, MutableState count, Continuation continuation) {
        super(2, continuation);
        this.$failure = failure;
        this.$loading = loading;
        this.$detail = detail;
        this.$scope = scope;
        this.$count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadErrorCoroutine copy = (LoadErrorCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadErrorCoroutine(this.$failure, this.$loading, this.$detail, this.$scope, this.$count, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        this.$loading.setValue(Boolean.FALSE);
        String message = this.$failure.getMessage();
        this.$detail.setValue(message != null ? message : this.$failure.toString());
        return Unit.INSTANCE;
    }
}
