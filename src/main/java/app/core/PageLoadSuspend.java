/*
 * Coroutine body whose job is fixed by caseIndex at construction. Case 0 imports a document from
 * its string argument, case 1 starts cloud auto-sync for an app context, and case 2 maps a list of
 * strings to looked-up values. invoke builds a fresh copy through create and runs its body at
 * once, and create copies the argument into a new instance of the same case. None of the bodies
 * passes a continuation on, so each finishes in one invokeSuspend call and returns its value
 * directly.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class PageLoadSuspend extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 for the String constructor, 1 for the AppContext one and 2 for the ArrayList one; it
     * decides the cast applied to arg.
     */
    public final int caseIndex;
    public final Object arg;

    @Override
    public final Object invokeSuspend(Object result) {
        int i = caseIndex;
        Object arg = this.arg;
        switch (i) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume result goes to throwIfFailed before any work, and the other two cases
                // do the same first.
                StudyScreenKt.throwIfFailed(result);
                PatternMatcher pattern = ChapterParser.ORDINAL_PATTERN;
                AppContext appContext = AppContext.INSTANCE;
                return ChapterParser.importDocument((String) arg, "big-question", new SwitchLambda(16));
            case 1:
                CoroutineSingletons suspended1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                StudyScreenKt.throwIfFailed(result);
                List storeNames = CloudSync.storeNames;
                CloudSync.autoSync((AppContext) arg);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                StudyScreenKt.throwIfFailed(result);
                ArrayList list = (ArrayList) arg;
                AppContext appContext3 = AppContext.INSTANCE;
                // The result list is presized from the input and filled in input order with one
                // lookup per string; for example, [a, b] gives [lookup(a), lookup(b)].
                ArrayList result123 = new ArrayList<>(CollectionSize.collectionSizeOrDefault(list, 10));
                int size = list.size();
                int i3 = 0;
                while (i3 < size) {
                    Object item = list.get(i3);
                    i3++;
                    result123.add(RangeUtils.lookup(appContext3, (String) item));
                }
                return result123;
        }
    }

    public PageLoadSuspend(AppContext appContext, Continuation completion) {
        // Arity 2 matches the scope and completion arguments that invoke receives.
        super(2, completion);
        this.caseIndex = 1;
        this.arg = appContext;
    }

    public PageLoadSuspend(String arg123, Continuation completion) {
        super(2, completion);
        this.caseIndex = 0;
        AppContext appContext = AppContext.INSTANCE;
        this.arg = arg123;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int i = caseIndex;
        CoroutineScope scope1 = (CoroutineScope) scope;
        Continuation completion1 = (Continuation) completion;
        switch (i) {
            case 0:
                PageLoadSuspend instance = (PageLoadSuspend) create(scope1, completion1);
                return instance.invokeSuspend(Unit.INSTANCE);
            case 1:
                PageLoadSuspend instance1 = (PageLoadSuspend) create(scope1, completion1);
                Unit unit1 = Unit.INSTANCE;
                // Case 1 discards the body's result and returns Unit itself.
                instance1.invokeSuspend(unit1);
                return unit1;
            default:
                PageLoadSuspend instance2 = (PageLoadSuspend) create(scope1, completion1);
                return instance2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        switch (caseIndex) {
            case 0:
                Object arg123 = this.arg;
                AppContext appContext = AppContext.INSTANCE;
                return new PageLoadSuspend((String) arg123, completion);
            case 1:
                Object arg1 = this.arg;
                return new PageLoadSuspend((AppContext) arg1, completion);
            default:
                Object arg2 = this.arg;
                ArrayList arg11 = (ArrayList) arg2;
                AppContext appContext2 = AppContext.INSTANCE;
                return new PageLoadSuspend(arg11, completion);
        }
    }

    /**
     * Case 2 constructor; the list reference is stored as is, so changes made to it before the
     * body runs are seen by the lookup loop.
     */
    public PageLoadSuspend(ArrayList list, Continuation completion) {
        super(2, completion);
        this.caseIndex = 2;
        AppContext appContext = AppContext.INSTANCE;
        this.arg = list;
    }
}
