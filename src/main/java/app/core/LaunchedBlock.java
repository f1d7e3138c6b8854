package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block CoroutineTask3 kind 1 launches on Dispatchers.Default with its scope and two states
 * (kind 4). GUESS: the body of this block is not in the first commit and no caller reads what it
 * does, so it changes no state and returns Unit.
 */
public final class LaunchedBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final MutableState first;
    public final MutableState second;
    public final int kind;

    public LaunchedBlock(CoroutineScope scope, MutableState first, MutableState second, Continuation continuation, int kind) {
        super(2, continuation);
        this.scope = scope;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LaunchedBlock(scope, first, second, continuation, kind);
    }

    @Override
    public final Object invoke(Object scopeObj, Object continuationObj) {
        return ((LaunchedBlock) create(scopeObj, (Continuation) continuationObj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        StudyScreenKt.throwIfFailed(result);
        return Unit.INSTANCE;
    }
}
