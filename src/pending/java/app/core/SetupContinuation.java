package app.core;

/**
 * Coroutine body that reloads quiz data unless the captured flag is set. create() copies every
 * captured state into a fresh instance for each run.
 */
public final class SetupContinuation extends ComposeLambda implements SuspendFunction2 {
    public final boolean $result;
    public final MutableState $completedCount$delegate;
    public final MutableState $currentIndex$delegate;
    public final MutableState $num;
    public final MutableState $status$delegate;
    public final CoroutineScope2 $totalCount;

    public SetupContinuation(boolean z, CoroutineScope2 coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, ContinuationCallback continuationCallback) {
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
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj;
        ContinuationCallback continuationCallback = (ContinuationCallback) obj2;
        SetupContinuation setupContinuation = (SetupContinuation) create(coroutineScope2, continuationCallback);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is discarded; invoke always yields Unit.
        setupContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        AppContext appContext = AppContext.INSTANCE;
        return new SetupContinuation(this.$result, this.$totalCount, this.$completedCount$delegate, this.$currentIndex$delegate, this.$num, this.$status$delegate, continuationCallback);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any state is touched.
        StudyScreenKt.throwIfFailed(obj);
        if (!this.$result) {
            MutableState mutableState = this.$status$delegate;
            MutableState mutableState2 = this.$num;
            // The argument order differs from the field order: $num goes fourth and status goes
            // last. When $result is true the block does nothing.
            StudyScreenKt.refreshQuizData(this.$totalCount, this.$completedCount$delegate, this.$currentIndex$delegate, mutableState2, mutableState);
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
