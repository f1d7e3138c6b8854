/*
 * A suspend lambda with two behaviours selected by kind. Kind 1, built with a scope and two
 * MutableStates, launches a LaunchedBlock on CoroutineContexts.DEFAULT in that scope when enabled
 * is true, and otherwise does nothing. Kind 0, built with an AppContext and a PracticeRequest,
 * produces questions through AiClient.generateFillBlanks when enabled or
 * QuestionParser.generateQuestions otherwise, turns any Throwable into an error result and boxes
 * it. invoke always goes through create, which builds a fresh instance with the same captured
 * values, and then runs invokeSuspend on that copy.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineTask3 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * scope is not final because kind 0 objects start without one, and create fills it from the
     * value it receives.
     */
    public Object scope;
    public final int kind;

    @Override
    public final Object invoke(Object scopeObj, Object continuationObj) {
        int root = this.kind;
        CoroutineScope scopeCast = (CoroutineScope) scopeObj;
        Continuation continuation = (Continuation) continuationObj;
        switch (root) {
            case 1:
                // Kind 1 discards the result of invokeSuspend and returns Unit itself. Kind 0
                // returns invokeSuspend's boxed result to the caller.
                CoroutineTask3 task = (CoroutineTask3) create(scopeCast, continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            default:
                return ((CoroutineTask3) create(scopeCast, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 1:
                // Kind 1 copies its own stored scope and ignores the value passed to create.
                return new CoroutineTask3(enabled, (CoroutineScope) scope,
                        (MutableState) firstArg, (MutableState) secondArg, continuation);
            default:
                // Kind 0 takes its scope from the value passed to create, so it is set only on the
                // copy.
                CoroutineTask3 task = new CoroutineTask3(enabled, (AppContext) firstArg, (PracticeRequest) secondArg, continuation);
                task.scope = value;
                return task;
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int root = this.kind;
        Object value = this.secondArg;
        Object value2 = this.firstArg;
        boolean enabled = this.enabled;
        switch (root) {
            case 1:
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                StudyScreenKt.throwIfFailed($result);
                // With enabled false the kind 1 path returns Unit without launching anything.
                if (enabled) {
                    Toaster2.launch(scope, CoroutineContexts.DEFAULT, new LaunchedBlock(scope, (MutableState) value2, (MutableState) value, null, 4), 2);
                }
                return Unit.INSTANCE;
            default:
                CoroutineScope scope2 = (CoroutineScope) this.scope;
                CoroutineSingletons coroutineSuspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                StudyScreenKt.throwIfFailed($result);
                AppContext context = (AppContext) value2;
                PracticeRequest practiceRequest = (PracticeRequest) value;
                Object result;
                // enabled chooses the generator. A Throwable from either one is caught and
                // converted by toErrorResult, so this path returns a result instead of throwing.
                try {
                    if (enabled) {
                        result = AiClient.generateFillBlanks(context, practiceRequest);
                    } else {
                        result = QuestionParser.generateQuestions(context, practiceRequest);
                    }
                } catch (Throwable error) {
                    result = StudyScreenKt.toErrorResult(error);
                }
                return ResultBoxing.box(result);
        }
    }

    public CoroutineTask3(boolean enabled, CoroutineScope scope, MutableState firstArg, MutableState secondArg, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.enabled = enabled;
        this.scope = scope;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * scope stays null here until create assigns it on the copy that actually runs.
     */
    public CoroutineTask3(boolean enabled, AppContext firstArg, PracticeRequest secondArg, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.enabled = enabled;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
