/*
 * A coroutine body that refreshes quiz data only when its captured flag $result is false, and does
 * nothing otherwise. invoke makes a fresh copy bound to the given continuation and runs its body
 * at once. The copy carries the same scope and state holders, which StudyScreenKt.refreshQuizData
 * receives.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $result;
    public final MutableState $completedCount$delegate;
    public final MutableState $currentIndex$delegate;
    public final MutableState $num;
    public final MutableState $status$delegate;
    public final CoroutineScope $totalCount;

    public SetupContinuation(boolean z, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuationCallback) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuationCallback);
        AppContext appContext = AppContext.INSTANCE;
        this.$result = z;
        this.$totalCount = coroutineScope;
        this.$completedCount$delegate = mutableState;
        this.$currentIndex$delegate = mutableState2;
        this.$num = mutableState3;
        this.$status$delegate = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuationCallback = (Continuation) obj2;
        // A new instance per call gives each run its own continuation state.
        SetupContinuation setupContinuation = (SetupContinuation) create(coroutineScope2, continuationCallback);
        Unit unit = Unit.INSTANCE;
        // The body runs directly here, and invoke returns Unit whatever invokeSuspend yields.
        setupContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationCallback) {
        AppContext appContext = AppContext.INSTANCE;
        return new SetupContinuation(this.$result, this.$totalCount, this.$completedCount$delegate, this.$currentIndex$delegate, this.$num, this.$status$delegate, continuationCallback);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure, before any state is read.
        StudyScreenKt.throwIfFailed(obj);
        if (!this.$result) {
            MutableState mutableState = this.$status$delegate;
            MutableState mutableState2 = this.$num;
            // Arguments go in the order scope, completed count, current index, $num, status.
            StudyScreenKt.refreshQuizData(this.$totalCount, this.$completedCount$delegate, this.$currentIndex$delegate, mutableState2, mutableState);
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
